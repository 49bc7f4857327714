/*
 * Turns any throwable into player error data using the media exception found in it.
 */
package com.evtetec.media.common.player

import com.evtetec.media.common.error.Reason
import com.evtetec.media.common.error.findMediaException

fun Throwable.toPlayerErrorData(): PlayerErrorData {
    // For example, a NOT_ENTITLED reason yields AUTHORIZATION with that exception's code, and an
    // unmapped reason yields UNKNOWN with the code kept. With no media exception, the result is
    // UNKNOWN with an empty code.
    return findMediaException()?.let {
        (
            when (it.reason) {
                Reason.NOT_ENTITLED -> PlayerErrorType.AUTHORIZATION
                Reason.NETWORK_CONNECTION -> PlayerErrorType.CONNECTION
                else -> PlayerErrorType.UNKNOWN
            } to it.instrumentationCode
            )
    }?.let { (type, code) -> PlayerErrorData(type, code) }
        ?: PlayerErrorData(PlayerErrorType.UNKNOWN, "")
}
