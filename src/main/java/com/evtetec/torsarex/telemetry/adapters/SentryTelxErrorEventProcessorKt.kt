/*
 * Routes eight error event types to Sentry. A single SentryErrorReporter is created per call, and
 * every adapter passes its event and receiver to that same instance, so any state the reporter
 * keeps is shared across all eight types. Each adapter ignores the context chain. The function
 * returns a set that is ready to register alongside the other adapter sets.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.mvi.ViewModelUnhandledExceptionEvent
import com.evtetec.mvi.view.ViewUnhandledExceptionEvent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.sentry.SentryReceiver
import com.evtetec.ui.image.ImageErrorEvent
import galteno.FatalExceptionEvent
import galteno.ProblemEvent
import galteno.ReceiverExceptionEvent
import galteno.UnhandledExceptionEvent
import player.events.PlayerCreationErrorEvent

fun createSentryErrorAdapters(
    serviceSubcomponent: ServiceSubcomponent
): Set<TelxAdapter<*, *>> {

    // The reporter gets a function reference bound to this connectivity service, not a Boolean, so
    // connectivity is read each time the reference is invoked rather than fixed when the adapters
    // are built.
    val processor = SentryErrorReporter(serviceSubcomponent.connectivityService::internetConnected)

    // Every error event type is forwarded to Sentry through the shared processor.
    return setOf(
        TelxAdapter(FatalExceptionEvent::class.java, SentryReceiver::class.java) { event, _, receiver ->
            processor.reportEvent(event, receiver)
        },
        TelxAdapter(ProblemEvent::class.java, SentryReceiver::class.java) { event, _, receiver ->
            processor.reportEvent(event, receiver)
        },
        TelxAdapter(ImageErrorEvent::class.java, SentryReceiver::class.java) { event, _, receiver ->
            processor.reportEvent(event, receiver)
        },
        TelxAdapter(UnhandledExceptionEvent::class.java, SentryReceiver::class.java) { event, _, receiver ->
            processor.reportEvent(event, receiver)
        },
        TelxAdapter(ReceiverExceptionEvent::class.java, SentryReceiver::class.java) { event, _, receiver ->
            processor.reportEvent(event, receiver)
        },
        TelxAdapter(ViewModelUnhandledExceptionEvent::class.java, SentryReceiver::class.java) { event, _, receiver ->
            processor.reportEvent(event, receiver)
        },
        TelxAdapter(ViewUnhandledExceptionEvent::class.java, SentryReceiver::class.java) { event, _, receiver ->
            processor.reportEvent(event, receiver)
        },
        TelxAdapter(PlayerCreationErrorEvent::class.java, SentryReceiver::class.java) { event, _, receiver ->
            processor.reportEvent(event, receiver)
        }
    )
}
