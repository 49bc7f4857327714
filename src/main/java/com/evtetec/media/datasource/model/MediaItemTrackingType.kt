/*
 * Tracking and analytics integrations that a media item can name.
 */
package com.evtetec.media.datasource.model

enum class MediaItemTrackingType {

    CONVIVA,
    COMSCORE,
    HEARTBEAT,
    NIELSEN,
    MPARTICLE,
    UNKNOWN;

    companion object {

        /**
         * Case-insensitive name match; null or unrecognized text gives UNKNOWN.
         */
        fun parse(value: String?) =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN

        @JvmStatic
        fun convertToMediaItemTrackingType(value: String?) = parse(value)
    }
}
