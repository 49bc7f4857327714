/*
 * Builds media exceptions with fixed component and feature codes and converts throwables into
 * them: being offline gives a network-connection reason with code 001, otherwise the HTTP status
 * chooses reason and code.
 */
package app.media.errors

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import retrofit2.HttpException

fun create(
    reason: Reason,
    message: String? = null,
    errorCode: String = "000",
    cause: Throwable? = null
) = MediaException(
    reason = reason,
    component = "MI",
    feature = "CFA",
    errorCode = errorCode,
    message = message,
    cause = cause
)

fun Throwable.fromThrowable(internetConnected: Boolean): MediaException {
    // If there is no internet connection then it relates to a network connection error
    if (!internetConnected) {
        return create(
            reason = Reason.NETWORK_CONNECTION,
            message = message,
            errorCode = "001",
            cause = this@fromThrowable
        )
    }

    val reason: Reason
    val httpException = (this as? HttpException)
    val errorCodeNumber = httpException?.code()
    // Only an HttpException has a status; 404, 401 and 403 get specific reasons, while any other
    // code or a non-HTTP throwable becomes unexpected error.
    when (errorCodeNumber) {
        404 -> {
            reason = Reason.INVALID_MEDIA
        }
        401 -> {
            reason = Reason.AUTHENTICATION_REQUIRED
        }
        403 -> {
            reason = Reason.NOT_ENTITLED
        }
        else -> {
            reason = Reason.UNEXPECTED_ERROR
        }
    }

    // A 500 response yields unexpected error with code 500; a non-HTTP throwable yields code 000.
    return create(
        reason = reason,
        message = message,
        errorCode = errorCodeNumber?.toString() ?: "000",
        cause = this@fromThrowable
    )
}
