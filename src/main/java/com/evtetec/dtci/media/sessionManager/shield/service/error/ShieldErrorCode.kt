/*
 * Maps free-text error messages onto playback-session error codes by looking for each constant's
 * message text inside the incoming message.
 */
package com.evtetec.dtci.media.sessionManager.shield.service.error

import com.evtetec.dtci.media.sessionManager.error.PlaybackSessionErrorCode

enum class ShieldErrorCode(
    val message: String,
    val playbackSessionErrorCode: PlaybackSessionErrorCode
) {
    DEVICE_NOT_ALLOWED("DEVICE_NOT_ALLOWED", PlaybackSessionErrorCode.INVALID_DEVICE),
    DRM_REQUIRED("DRM_REQUIRED", PlaybackSessionErrorCode.INVALID_DATA_PROVIDED),
    EMBARGOED_CONTENT("EMBARGOED_CONTENT", PlaybackSessionErrorCode.EMBARGOED_CONTENT),
    EXPIRED_CONTENT("EXPIRED_CONTENT", PlaybackSessionErrorCode.EXPIRED_CONTENT),
    GEOLOCATION_NOT_ALLOWED("GEOLOCATION_NOT_ALLOWED", PlaybackSessionErrorCode.GEOLOCATION_NOT_ALLOWED),
    INVALID_STREAM_TYPE("Invalid stream type provided", PlaybackSessionErrorCode.INVALID_RESPONSE),
    INVALID_STREAM_URL("Invalid stream url provided", PlaybackSessionErrorCode.INVALID_RESPONSE),
    NO_ASSET_WITH_ID("Asset with id", PlaybackSessionErrorCode.INVALID_MEDIA),
    PROXY_NOT_ALLOWED("PROXY_NOT_ALLOWED", PlaybackSessionErrorCode.PROXY_NOT_ALLOWED),
    REFERER_NOT_ALLOWED("REFERER_NOT_ALLOWED", PlaybackSessionErrorCode.REFERER_NOT_ALLOWED),
    VALID_TOKEN_REQUIRED("Valid token required", PlaybackSessionErrorCode.INVALID_DATA_PROVIDED),
    UNKNOWN("Unknown issue found.", PlaybackSessionErrorCode.UNEXPECTED_ERROR);

    companion object {
        /**
         * Checks constants in declaration order and returns the mapping of the first one whose
         * text occurs in the message, ignoring case. A null message or no match yields
         * UNEXPECTED_ERROR. For example, "Asset with id 42 missing" matches NO_ASSET_WITH_ID and
         * gives INVALID_MEDIA.
         */
        fun fromMessage(message: String?): PlaybackSessionErrorCode {
            // The first hit wins, so reordering constants changes the result when a message
            // contains more than one constant's text.
            val shieldErrorCode = values().find { message?.contains(it.message, true) == true }

            return if (shieldErrorCode != null) {
                shieldErrorCode.playbackSessionErrorCode
            } else {
                PlaybackSessionErrorCode.UNEXPECTED_ERROR
            }
        }
    }
}
