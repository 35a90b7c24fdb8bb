/*
 * Pairs an app version number with an optional, nullable comment string.
 */
package com.veltebex.readbook.data

data class UrgentNotice(
    val appVersion: Int,
    val comment: String?
)
