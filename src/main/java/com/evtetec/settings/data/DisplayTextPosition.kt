/*
 * Three display text positions, each paired with a lowercase string value.
 */
package com.evtetec.settings.data

enum class DisplayTextPosition(val value: String) {
    CENTER(value = "center"),
    LEFT(value = "left"),
    RIGHT(value = "right")
}
