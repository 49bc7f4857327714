/*
 * Resolves loosely formatted source-type strings to these constants, falling back to UNKNOWN.
 */
package com.evtetec.dtci.media.datasource.model

enum class MediaItemSourceType {
    NONE,
    DSS,
    ENTITLEMENT,
    SHIELD,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun convertToMediaItemSourceType(convertString: String?): MediaItemSourceType = parse(convertString)
        /**
         * Underscores and case are ignored, so "d_s_s" gives DSS; null or unmatched input gives
         * UNKNOWN.
         */
        fun parse(value: String?): MediaItemSourceType = values().find { value?.replace("_", "").equals(it.name.replace("_", ""), true) } ?: UNKNOWN
    }
}
