package com.evtetec.dtci.media.sessionManager.error

/**
 * Why a playback session could not be made; code feeds PlaybackSessionException.instrumentationCode.
 */
enum class PlaybackSessionErrorCode(val code: Int) {
    UNEXPECTED_ERROR(0),
    INVALID_DEVICE(1),
    INVALID_DATA_PROVIDED(2),
    EMBARGOED_CONTENT(3),
    EXPIRED_CONTENT(4),
    GEOLOCATION_NOT_ALLOWED(5),
    INVALID_RESPONSE(6),
    INVALID_MEDIA(7),
    PROXY_NOT_ALLOWED(8),
    REFERER_NOT_ALLOWED(9)
}
