package com.evtetec.telx.sentry

import com.evtetec.ConnectivityService
import com.evtetec.extension.rx.disposeIfActive
import hs.a_2
import hs.b_2
import io.sentry.SentryLevel
import io.sentry.a4_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.g1_2
import io.sentry.n2_2
import io.sentry.protocol.x_2
import io.sentry.y2_2
import rx.createCompletable

public class SentryDelegate(private val connectivityService: ConnectivityService) {

    public fun captureException(throwable: Throwable) {
        y2_2.g(throwable)
    }

    public fun captureExceptionWithLevel(throwable: Throwable, eventLevel: EventLevel) {
        y2_2.j(throwable) { scope: n2_2 ->
            applyEventLevel(eventLevel, scope)
        }
    }

    private fun applyEventLevel(eventLevel: EventLevel, scope: n2_2) {
        scope.v(eventLevel.toSentryLevel())
    }

    public fun initializeAsync(initializer: SentryInitializer): a_2 =
        createCompletable { emitter -> initializeIfNeeded(initializer, emitter) }

    private fun initializeIfNeeded(initializerData: SentryInitializer, emitter: b_2) {
        // When y2_2.u() returns true, setup is skipped. The emitter is finished in both cases.
        if (!y2_2.u()) initializeSdk(initializerData)
        emitter.disposeIfActive()
    }

    private fun initializeSdk(initializerData: SentryInitializer) {
        g1_2.f(initializerData.context) { options: SentryAndroidOptions ->
            configureOptions(initializerData, options)
        }
        // The swid is applied right after the SDK setup call and before y2_2.k().
        updateIdentity(initializerData.swid)
        y2_2.k()
    }

    private fun configureOptions(
        initializerData: SentryInitializer,
        options: SentryAndroidOptions
    ) = with(options) {
        // Automatic breadcrumbs are off, so crumbs come only from explicit calls. The environment
        // is always "production", whatever the build.
        enableAllAutoBreadcrumbs(false)
        dsn = initializerData.dataSourceName
        isDebug = false
        environment = "production"
        tracesSampleRate = null
        setBeforeSend(::applyBeforeSend)
    }

    private fun applyBeforeSend(event: a4_2, attachment: Any?): a4_2? {
        // An EventLevel passed as the attachment overrides the event's level.
        if (attachment is EventLevel) {
            event.y0(attachment.toSentryLevel())
        }
        // Returning `null` drops the event when there is no network connection
        return event.takeIf { connectivityService.isConnected() }
    }

    /**
     * This when covers every enum value, so a new EventLevel will not compile until it is mapped.
     */
    private fun EventLevel.toSentryLevel() =
        when (this) {
            EventLevel.DEBUG -> SentryLevel.DEBUG
            EventLevel.INFO -> SentryLevel.INFO
            EventLevel.WARNING -> SentryLevel.WARNING
            EventLevel.ERROR -> SentryLevel.ERROR
            EventLevel.FATAL -> SentryLevel.FATAL
        }

    public fun updateIdentity(swid: String) {
        // The user is cleared on the scope before the new user with this swid is set.
        y2_2.m { scope: n2_2 -> clearUser(scope) }
        y2_2.y(x_2().apply { p(swid) })
    }

    private fun clearUser(scope: n2_2) {
        scope.x(null)
    }
}
