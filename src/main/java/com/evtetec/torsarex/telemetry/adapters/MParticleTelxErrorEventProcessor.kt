/*
 * Turns Telx error events into mParticle "error" custom events, skipping HTTP errors other than
 * 404 and status 500 or above. process filters the throwable through shouldReport, then sends a
 * payload with an exception description (type, message, cause chain, top stack frame) and up to 25
 * breadcrumbs from the BreadCrumber.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.mvi.breadcrumb.BreadCrumber
import com.evtetec.torsarex.telemetry.trackWithStandardAttributes
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxErrorEvent
import com.evtetec.telx.model.Breadcrumb
import com.evtetec.telx.mparticle.MParticleFacade
import com.evtetec.telx.mparticle.MParticleReceiver
import retrofit2.HttpException
import java.net.HttpURLConnection

class MParticleTelxErrorEventProcessor(
        private val breadCrumber: BreadCrumber,
) {

    private fun isNotFound(statusCode: Int): Boolean = HttpURLConnection.HTTP_NOT_FOUND == statusCode

    /**
     * There is no upper bound: any status of 500 or higher counts, so 503 is reported while 401 is
     * not.
     */
    private fun isServerError(statusCode: Int): Boolean = HttpURLConnection.HTTP_INTERNAL_ERROR <= statusCode

    // HTTP errors are only reported for "not found" and server errors; any other error is always reported.
    private fun shouldReport(throwable: Throwable?): Boolean {
        return when (throwable) {
            null -> false
            is HttpException -> {
                val code = throwable.code()
                isNotFound(code) || isServerError(code)
            }
            is com.bumptech.glide.load.HttpException -> {
                // Glide's HttpException exposes its status as statusCode rather than code(), but
                // the same rule applies.
                val code = throwable.statusCode
                isNotFound(code) || isServerError(code)
            }
            else -> true
        }
    }

    /**
     * KClass.simpleName is null for anonymous classes, hence the fallback.
     */
    private fun describeExceptionType(throwable: Throwable) = throwable::class.simpleName ?: "Unknown"

    private fun describeException(throwable: Throwable): String {
        val detail = StringBuilder()

        detail.append("${describeExceptionType(throwable)}(message=${throwable.message})")

        var cause: Throwable? = throwable.cause
        while (cause != null) {
            // The walk stops when a cause points back to the outer throwable or to itself, so
            // those self-referencing chains do not loop forever.
            if (throwable !== cause && cause !== cause.cause) {
                detail.append("\n\tcause=${describeExceptionType(cause)}(message=${cause.message})")
                cause = cause.cause
            } else break
        }
        // Only the outer throwable's first frame is recorded, and an empty stack trace appends the
        // text null.
        detail.append("\n\tstackTraceTop=${throwable.stackTrace.firstOrNull()?.toString()}")
        return detail.toString()
    }

    /**
     * Keeps only the first 25 breadcrumbs, in the order BreadCrumber yields them, which bounds the
     * payload's length.
     */
    private fun buildBreadcrumbs(): String = breadCrumber.breadcrumbs.asSequence()
            .take(25)
            .joinToString(separator = ", ") { it.describeBreadcrumb() }

    private fun Breadcrumb.describeBreadcrumb() = "${Breadcrumb::class.simpleName}(className=${this.className}, timestamp=${this.timestamp})"

    /**
     * Generates a custom event for reportable errors.
     */
    fun process(
            event: TelxErrorEvent,
            contextChain: TelxContextChain,
            receiver: MParticleReceiver
    ) {
        val exception = event.throwable
        // The null check is needed besides shouldReport so that exception is smart-cast to
        // non-null for describeException.
        if (exception == null || shouldReport(exception).not()) {
            return
        }

        trackWithStandardAttributes(
                receiver = receiver,
                eventName = "error",
                contextChain = contextChain,
                payload = mapOf(
                        "event_detail" to describeException(exception),
                        "breadcrumbs" to buildBreadcrumbs()
                ),
                eventType = MParticleFacade.EventType.OTHER
        )
    }

}

/**
 * Returns a bound method reference, so each call of the returned function runs process on this
 * same processor.
 */
fun createMParticleAdapterTelxErrorEvent(
        processor: MParticleTelxErrorEventProcessor
): (TelxErrorEvent, TelxContextChain, MParticleReceiver) -> Unit = processor::process
