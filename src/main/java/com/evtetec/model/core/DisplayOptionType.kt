package com.evtetec.model.core

/**
 * Represents a preferred display option to render content items in a manner that fits the
 * selected experience
 */
enum class DisplayOptionType(val value: String) {
    LIST("list"),
    GRID("grid");

    companion object {

        /**
         * Exact, case-sensitive match, so "Grid" or any unknown string yields null.
         */
        fun fromValue(value: String): DisplayOptionType? = when (value) {
            LIST.value -> LIST
            GRID.value -> GRID
            else -> null
        }
    }
}
