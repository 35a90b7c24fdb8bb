/*
 * Wraps a single name string as an immutable data value.
 */
package com.veltebex.readbook.data

data class TestData2(
    val name: String
)
