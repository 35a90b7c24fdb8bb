/*
 * Holds a first and a last character index as an immutable pair.
 */
package com.veltebex.readbook.data

data class ToReadPiece(
    val firstCharIdx: Int,
    val lastCharIdx: Int
)
