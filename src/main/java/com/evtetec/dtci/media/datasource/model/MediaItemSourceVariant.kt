/*
 * Maps a source name to a source variant, ignoring underscores and case.
 */
package com.evtetec.dtci.media.datasource.model

enum class MediaItemSourceVariant {
    SSAI_PREROLL;

    companion object {
        @JvmStatic
        fun convertToSourceVariant(sourceName: String?): MediaItemSourceVariant? {
            val id = sourceName?.replace("_", "")
            // "ssaiPreroll" and "SSAI_PREROLL" both give SSAI_PREROLL. Null or unmatched input
            // gives null.
            return values().find { it.name.replace("_", "").equals(id, true) }
        }
    }
}
