/*
 * Lists the stream types with their wire strings. retrieveStreamType matches a string
 * case-insensitively against them and returns UNKNOWN for null or for no match.
 */
package com.evtetec.media.playbacksession.shield.service.model

enum class ShieldStreamType(val type: String) {
    HLS("HLS"),
    DASH_WIDEVINE("DASH_WIDEVINE"),
    HLS_FAIRPLAY("FAIRPLAY"),
    UNKNOWN("Unknown");

    companion object {
        @JvmStatic
        fun retrieveStreamType(streamType: String?): ShieldStreamType {
            // For example, "fairplay" gives HLS_FAIRPLAY, and "unknown" matches UNKNOWN's own
            // string.
            return values().find { it.type.equals(streamType, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
