/*
 * Converts a display preference to a concrete display type, returning null for NO_PREFERENCE.
 */
package com.evtetec.model.core

fun DisplayOptionPreference.toDisplayOptionType(): DisplayOptionType? {
    return when(this) {
        DisplayOptionPreference.LIST -> DisplayOptionType.LIST
        DisplayOptionPreference.GRID -> DisplayOptionType.GRID
        DisplayOptionPreference.NO_PREFERENCE -> null
    }
}
