package com.evtetec.commerce.screen.view

/**
 * This enum represents image types that will be used in commerce view
 */
enum class CommerceImageType(val value: String) {
    DEFAULT("default"),
    HERO("hero"),
    HEADER("header");

    companion object {
        /**
         * The match is exact and case-sensitive. Unknown or empty values fall back to DEFAULT
         * rather than throwing, so "Hero" gives DEFAULT.
         */
        fun fromValue(value: String): CommerceImageType {
            values().forEach { if(it.value == value) return it }
            return DEFAULT
        }
    }
}
