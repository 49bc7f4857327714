/*
 * Known source variants; parse ignores underscores and case on both sides, so "ssaipreroll" gives
 * SSAI_PREROLL.
 */
package com.evtetec.media.datasource.model

enum class MediaItemSourceVariant {

    SSAI_PREROLL;

    companion object {

        /**
         * Null or unmatched input returns null rather than a default value.
         */
        fun parse(value: String?) = value?.replace("_", "")
            .let { normalizedValue ->
                values().firstOrNull {
                    it.name.replace("_", "").equals(normalizedValue, ignoreCase = true)
                }
            }

        @JvmStatic
        fun convertToSourceVariant(value: String?) = parse(value)
    }
}
