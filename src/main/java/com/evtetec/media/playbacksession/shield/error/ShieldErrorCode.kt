package com.evtetec.media.playbacksession.shield.error

import com.evtetec.media.common.error.Reason

/**
 * Maps text found in a Shield error message to the reason and error code of the MediaException.
 */
enum class ShieldErrorCode(
    val message: String,
    val reason: Reason,
    val code: String
) {
    DEVICE_NOT_ALLOWED("DEVICE_NOT_ALLOWED", Reason.NOT_ENTITLED, "002"),
    DRM_REQUIRED("DRM_REQUIRED", Reason.UNSUPPORTED_DRM, "003"),
    EMBARGOED_CONTENT("EMBARGOED_CONTENT", Reason.MEDIA_UNAVAILABLE, "004"),
    EXPIRED_CONTENT("EXPIRED_CONTENT", Reason.MEDIA_UNAVAILABLE, "005"),
    GEOLOCATION_NOT_ALLOWED("GEOLOCATION_NOT_ALLOWED", Reason.GEOLOCATION_NOT_ALLOWED, "006"),
    INVALID_STREAM_TYPE("Invalid stream type provided", Reason.UNEXPECTED_ERROR, "007"),
    INVALID_STREAM_URL("Invalid stream url provided", Reason.UNEXPECTED_ERROR, "008"),
    NO_ASSET_WITH_ID("Asset with id", Reason.INVALID_MEDIA, "009"),
    PROXY_NOT_ALLOWED("PROXY_NOT_ALLOWED", Reason.NOT_ENTITLED, "010"),
    REFERER_NOT_ALLOWED("REFERER_NOT_ALLOWED", Reason.NOT_ENTITLED, "011"),
    VALID_TOKEN_REQUIRED("Valid token required", Reason.AUTHENTICATION_REQUIRED, "012");

    companion object {
        /**
         * Case-insensitive substring search in declaration order; the first hit wins. Null when the
         * message is null or names none of the entries.
         */
        fun fromMessage(message: String?): ShieldErrorCode? =
            values().find { message?.contains(it.message, true) == true }
    }
}
