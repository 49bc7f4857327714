/*
 * Enumerates the tracking types a media item can report to, and maps a string to one
 * case-insensitively. Null or unmatched input gives UNKNOWN.
 */
package com.evtetec.dtci.media.datasource.model

enum class MediaItemTrackingType {
    CONVIVA,
    COMSCORE,
    HEARTBEAT,
    NIELSEN,
    MPARTICLE,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun convertToMediaItemTrackingType(trackingType: String?): MediaItemTrackingType {
            return values().find { it.name.equals(trackingType, true) } ?: UNKNOWN
        }
    }
}
