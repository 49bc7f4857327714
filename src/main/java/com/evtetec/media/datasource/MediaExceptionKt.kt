package com.evtetec.media.datasource

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason

/**
 * Convert a throwable to a MediaException
 *
 * @param e source error
 * @return MediaException
 */
fun toMediaException(e: Throwable): MediaException {
    return e.convertToMediaException()
}

/**
 * Convert receiver to a MediaException
 *
 * @return MediaException
 */
private fun Throwable.convertToMediaException(): MediaException {
    // An existing MediaException is returned unchanged, so converting twice never nests it. Any
    // other error is wrapped as INVALID_MEDIA with the original kept as its cause.
    return if (this is MediaException) {
        this
    } else {
        MediaException(
            reason = Reason.INVALID_MEDIA,
            component = "MI",
            feature = "",
            errorCode = "000",
            message = this.message,
            cause = this
        )
    }
}
