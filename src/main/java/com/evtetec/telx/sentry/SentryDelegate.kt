/*
 * Wraps the Sentry SDK. initializeAsync sets it up once with the given DSN, a fixed "production"
 * environment, auto breadcrumbs off and a before-send hook, then sets the user id and clears
 * breadcrumbs. The hook applies an EventLevel passed as its second argument and drops every event
 * while offline.
 */
package com.evtetec.telx.sentry

import com.evtetec.ConnectivityService
import com.evtetec.extension.rx.disposeIfActive
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.sentry.SentryLevel
import io.sentry.SentryEvent
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.IScope
import io.sentry.protocol.User
import io.sentry.Sentry
import rx.createCompletable

public class SentryDelegate(private val connectivityService: ConnectivityService) {

    public fun captureException(throwable: Throwable) {
        Sentry.captureException(throwable)
    }

    public fun captureExceptionWithLevel(throwable: Throwable, eventLevel: EventLevel) {
        // The level is set on the scope the callback receives for this capture only.
        Sentry.captureException(throwable) { scope: IScope ->
            applyEventLevel(eventLevel, scope)
        }
    }

    private fun applyEventLevel(eventLevel: EventLevel, scope: IScope) {
        scope.setLevel(eventLevel.toSentryLevel())
    }

    /**
     * The check runs on each subscription, so a later subscription after Sentry is enabled only
     * finishes the emitter.
     */
    public fun initializeAsync(initializer: SentryInitializer): Completable =
        createCompletable { emitter -> initializeIfNeeded(initializer, emitter) }

    private fun initializeIfNeeded(initializerData: SentryInitializer, emitter: CompletableEmitter) {
        // When Sentry.isEnabled() returns true, setup is skipped. The emitter is finished in both cases.
        if (!Sentry.isEnabled()) initializeSdk(initializerData)
        emitter.disposeIfActive()
    }

    private fun initializeSdk(initializerData: SentryInitializer) {
        SentryAndroid.init(initializerData.context) { options: SentryAndroidOptions ->
            configureOptions(initializerData, options)
        }
        // The swid is applied right after the SDK setup call and before Sentry.clearBreadcrumbs().
        updateIdentity(initializerData.swid)
        Sentry.clearBreadcrumbs()
    }

    private fun configureOptions(
        initializerData: SentryInitializer,
        options: SentryAndroidOptions
    ) = with(options) {
        // Automatic breadcrumbs are off, so only explicitly added ones are recorded.
        enableAllAutoBreadcrumbs(false)
        dsn = initializerData.dataSourceName
        isDebug = false
        environment = "production"
        tracesSampleRate = null
        setBeforeSend(::applyBeforeSend)
    }

    private fun applyBeforeSend(event: SentryEvent, attachment: Any?): SentryEvent? {
        // Only an EventLevel second argument changes the level; anything else keeps the event's
        // own level.
        if (attachment is EventLevel) {
            event.setLevel(attachment.toSentryLevel())
        }
        // Returning `null` drops the event when there is no network connection
        return event.takeIf { connectivityService.isConnected }
    }

    private fun EventLevel.toSentryLevel() =
        when (this) {
            EventLevel.DEBUG -> SentryLevel.DEBUG
            EventLevel.INFO -> SentryLevel.INFO
            EventLevel.WARNING -> SentryLevel.WARNING
            EventLevel.ERROR -> SentryLevel.ERROR
            EventLevel.FATAL -> SentryLevel.FATAL
        }

    /**
     * The user is first cleared in the scope, then replaced by one that carries only the id.
     */
    public fun updateIdentity(swid: String) {
        Sentry.configureScope { scope: IScope -> clearUser(scope) }
        Sentry.setUser(User().apply { setId(swid) })
    }

    private fun clearUser(scope: IScope) {
        scope.setUser(null)
    }
}
