package com.evtetec.telx.sentry

/**
 * What the Sentry receiver offers the telemetry adapters.
 */
public interface SentryFacade {

    public fun captureException(throwable: Throwable)

    public fun captureExceptionWithLevel(throwable: Throwable, eventLevel: EventLevel)

    public fun updateIdentity(swid: String)
}
