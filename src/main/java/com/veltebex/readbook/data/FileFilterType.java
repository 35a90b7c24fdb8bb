/*
 * File list filters: every file, or only text files.
 */
package com.veltebex.readbook.data;

public enum FileFilterType {
    ALL,
    ONLY_TEXT
}
