/*
 * Named moves of the reading position, including begin and end.
 */
package com.veltebex.readbook.data;

public enum MoveEvent {
    PAGE,
    BEGIN,
    PREV10,
    PREV,
    NEXT,
    NEXT10,
    END
}
