/*
 * Turns shield service failures into MediaException values tagged "PS" and "SHD".
 * toShieldException picks the Reason and errorCode in a fixed order: no connectivity first, then a
 * ShieldErrorCode lookup on the message, then the HTTP status. It passes the result to
 * createShieldException with the original throwable kept as cause.
 */
package com.evtetec.media.playbacksession.shield.error

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import retrofit2.HttpException

fun createShieldException(reason: Reason, message: String?, errorCode: String, cause: Throwable?): MediaException {
    return MediaException(reason, "PS", "SHD", errorCode, message, cause)
}

/**
 * Maps each Http status to the appropriate Reason and errorCode.
 */
internal fun Throwable.toShieldException(internetConnected: Boolean): MediaException {
    var reason: Reason
    var errorCode: String
    // Offline wins over any message or status match and always yields NETWORK_CONNECTION with code
    // "001".
    if (!internetConnected) {
        reason = Reason.NETWORK_CONNECTION
        errorCode = "001"
    } else {
        val defaultType =  ShieldErrorCode.fromMessage(message)
        if (defaultType == null) {
            when ((this as? HttpException)?.code()) {
                401 -> { reason = Reason.AUTHENTICATION_REQUIRED }
                403 -> { reason = Reason.NOT_ENTITLED }
                404 -> { reason = Reason.INVALID_MEDIA }
                else -> { reason = Reason.UNEXPECTED_ERROR }
            }
            // A 500 HttpException gives UNEXPECTED_ERROR with code "500"; a non-HTTP throwable
            // gives UNEXPECTED_ERROR with code "000".
            errorCode = (this as? HttpException)?.code()?.toString() ?: "000"
        } else {
            reason = defaultType.reason
            errorCode = defaultType.code
        }
    }
    return createShieldException(reason, message, errorCode, this)
}
