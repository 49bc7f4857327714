package media.error

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason

/**
 * Reason and both codes are fixed; only errorCode varies, defaulting to "000".
 */
fun unexpectedMediaException(
        message: String?,
        cause: Throwable? = null,
        errorCode: String = "000",
): MediaException {
    return MediaException(
            Reason.UNEXPECTED_ERROR,
            "MP",
            "BMP",
            errorCode,
            message,
            cause,
    )
}

/**
 * An existing MediaException is returned as is, keeping its reason and codes; anything else
 * becomes unexpected, copying the receiver's message and keeping the receiver as cause.
 */
fun Throwable.toMediaException(): MediaException {
    return this as? MediaException
            ?: unexpectedMediaException(message, this)
}
