/*
 * Keeps the Sentry user identity in step with authentication. Registration, login and logout
 * success events each call the same updateIdentity helper, which reads the profile swid from the
 * first ApplicationTelxContext in the event's context chain. If no such context is present, an
 * IllegalArgumentException is captured and reported rather than thrown.
 */
package com.evtetec.torsarex.telemetry.adapters

import app.zalmelio.ApplicationTelxContext
import auth.LoginSuccessEvent
import auth.LogoutSuccessEvent
import auth.RegistrationSuccessEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.sentry.SentryReceiver

fun createSentryAdapters(): Set<TelxAdapter<*, *>> = setOf(
    createSentryAdapterRegistrationSuccessEvent(),
    createSentryAdapterLoginSuccessEvent(),
    createSentryAdapterLogoutSuccessEvent()
)

fun createSentryAdapterLoginSuccessEvent() =
    TelxAdapter(LoginSuccessEvent::class.java, SentryReceiver::class.java) { _: LoginSuccessEvent, contextChain, receiver ->
        updateIdentity(receiver, contextChain)
    }

/**
 * Logout also sends a swid, namely whatever profile the application context holds when this event
 * is handled.
 */
fun createSentryAdapterLogoutSuccessEvent() =
    TelxAdapter(LogoutSuccessEvent::class.java, SentryReceiver::class.java) { _: LogoutSuccessEvent, contextChain, receiver ->
        updateIdentity(receiver, contextChain)
    }

fun createSentryAdapterRegistrationSuccessEvent() =
    TelxAdapter(RegistrationSuccessEvent::class.java, SentryReceiver::class.java) { _: RegistrationSuccessEvent, contextChain, receiver ->
        updateIdentity(receiver, contextChain)
    }

// Uses the first application context in the chain to refresh the Sentry user identity.
private fun updateIdentity(receiver: SentryReceiver, contextChain: TelxContextChain) {
    // If the chain holds several application contexts, only the first one in iteration order is
    // used.
    val appContext = contextChain.asSequence()
        .filterIsInstance<ApplicationTelxContext>()
        .firstOrNull()

    if (appContext != null) {
        receiver.updateIdentity(appContext.profile.swid)
    } else {
        receiver.captureException(IllegalArgumentException("Failed to update Sentry identity. No application context found."))
    }
}
