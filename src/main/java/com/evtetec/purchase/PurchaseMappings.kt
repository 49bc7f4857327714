package com.evtetec.purchase

// Converts an amount given in micro-units; a missing amount counts as zero.
fun Long?.microsToAmount() = (this ?: 0L) / 1000000.0

// Maps a subscription period (ISO-8601) to its variant.
fun String?.toVariant() = when (this) {
    "P1Y" -> Variant.ANNUAL
    "P1M" -> Variant.MONTHLY
    else -> null
}
