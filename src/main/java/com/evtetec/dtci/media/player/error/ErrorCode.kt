/*
 * Catalogues playback error kinds, each pairing a camel-case title and a numeric code with
 * optional display text; PlayerException folds the code into its instrumentation tag.
 */
package com.evtetec.dtci.media.player.error

/**
 * message defaults to null, so the identity, authentication, entitlement and concurrency entries
 * have no display text and callers need their own fallback.
 */
enum class ErrorCode(val title:String, val code:Int, val message:String? = null) {
    /**
     * Codes are written explicitly, currently 0 to 14 in declaration order, so reordering entries
     * keeps each code unchanged.
     */
    UNEXPECTED_ERROR("unexpectedError",0,"There's a problem playing this video."),
    IDENTITY_REQUIRED("identityRequired",1),
    AUTHENTICATION_REQUIRED("authenticationRequired",2),
    NOT_ENTITLED("notEntitled",3),
    CONCURRENCY_LIMIT_REACHED("concurrencyLimitReached",4),
    PARENTAL_RESTRICTIONS("parentalRestrictions",5,"Your Parental Control settings do not allow you to view this content."),
    /**
     * Several entries repeat the same message text, so the message alone cannot tell errors apart.
     */
    GEOLOCATION_REQUIRED("geolocationRequired",6,"There appears to be a problem with your network setup. Please contact customer support for assistance."),
    GEOLOCATION_ACQUISITION_ERROR("geolocationAcquisitionError",7,"There appears to be a problem with your network setup. Please contact customer support for assistance."),
    GEOLOCATION_NOT_ALLOWED("geolocationNotAllowed",8,"This content is currently not available in your area. If you believe you are in a supported location, please contact us via the in-app feedback form under Help."),
    INVALID_MEDIA("invalidMedia",9,"The content you requested was not found."),
    MEDIA_UNAVAILABLE("mediaUnavailable",10,"The content you requested was not found."),
    TEMPORARILY_UNAVAILABLE("temporarilyUnavailable",11,"There's a problem playing this video."),
    NETWORK_CONNECTION("networkConnection", 12,"Slow or no internet connection detected. Please check your connection and try again."),
    UNSUPPORTED_DRM("unsupportedDRM", 13,"Unfortunately, the device you are using does not meet our content protection standards. If you feel you have received this message in error, contact customer support for assistance."),
    REQUIRES_LBS("requiresLBS", 14,"To watch live, you must enable location detection so we can determine live TV availability in your area. Go to app settings to allow.")

}
