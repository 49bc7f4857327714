/*
 * Maps toggle style strings to enum values.
 */
package com.evtetec.commerce.screen.view

enum class CommerceToggleType(val value: String) {
    DEFAULT("default"),
    STACKED("stacked");

    companion object {
        /**
         * Matches case-sensitively; "stacked" gives STACKED, while "Stacked" or any unknown string
         * falls back to DEFAULT.
         */
        fun fromValue(value: String): CommerceToggleType {
            for (type in CommerceToggleType.values()) {
                if (type.value == value) return type
            }
            return DEFAULT
        }
    }
}
