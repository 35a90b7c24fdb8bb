/*
 * Holds a text size, first and last file names, and a first-open flag.
 */
package com.veltebex.readbook.data

data class TestData(
    val textSize: Int,
    val lastFileName: String,
    val firstFileName: String,
    val firstTextSize: Int,
    val isFirstOpen: Boolean
)
