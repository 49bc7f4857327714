/*
 * Wraps any throwable raised while sending a request; the message defaults to the cause's message.
 */
package com.evtetec.datg.rocket

class RocketRequestFailedException(
        private val request: RocketRequest,
        cause: Throwable,
        detailMessage: String? = cause.message)
    : Exception("Rocket request failed: $detailMessage\nRequest: $request", cause)
