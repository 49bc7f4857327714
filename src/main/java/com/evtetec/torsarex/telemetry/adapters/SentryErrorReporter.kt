/*
 * Sends the throwable of a fatal-error event to Sentry at WARNING level, but only when it passes a
 * filter. Retrofit and Glide HTTP errors pass only while the device is connected and the status is
 * 404 or 500 and above. UnknownHostException passes only while connected. Any other throwable
 * always passes, and an event without a throwable sends nothing.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxFatalErrorEvent
import com.evtetec.telx.sentry.EventLevel
import com.evtetec.telx.sentry.SentryReceiver
import retrofit2.HttpException
import java.net.UnknownHostException

class SentryErrorReporter(
    private val internetConnected: () -> Boolean
) {
    private val Int.isNotFoundError: Boolean get() = 404 == this
    /**
     * There is no upper bound, so 503 or 599 counts as a server error, while 401 or 429 are
     * neither and are dropped.
     */
    private val Int.isServerError: Boolean get() = 500 <= this
    private fun Throwable?.isReportableThrowable(): Boolean = when {
        this == null -> false
        this is HttpException -> internetConnected() && code().let { it.isNotFoundError || it.isServerError }
        this is com.bumptech.glide.load.HttpException -> internetConnected() && statusCode.let { it.isNotFoundError || it.isServerError }
        this is UnknownHostException -> internetConnected()
        else -> true
    }

    fun reportEvent(
        event: TelxFatalErrorEvent,
        receiver: SentryReceiver
    ) {
        event.throwable?.takeIf { it.isReportableThrowable() }?.let {
            receiver.captureExceptionWithLevel(it, EventLevel.WARNING)
        }
    }
}
