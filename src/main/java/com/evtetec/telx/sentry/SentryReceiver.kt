/*
 * Routes Sentry calls through a ReceiverActionQueue. The queue's Completable waits for the
 * initializer Single, then runs SentryDelegate.initializeAsync. The empty post in init gives the
 * queue an action at construction time, before any caller posts one. Captures and identity updates
 * are posted as actions, and queueExceptionHandler is passed to the queue unchanged.
 */
package com.evtetec.telx.sentry

import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import io.reactivex.Single

public class SentryReceiver(
    private val sentryDelegate: SentryDelegate,
    initializer: Single<SentryInitializer>,
    queueExceptionHandler: (Throwable) -> Unit
) : TelxReceiver, SentryFacade {

    private val actionQueue = ReceiverActionQueue(
        initializer.flatMapCompletable(sentryDelegate::initializeAsync),
        queueExceptionHandler
    )

    init {
        actionQueue.post { }
    }

    override fun captureException(throwable: Throwable) {
        actionQueue.post { sentryDelegate.captureException(throwable) }
    }

    override fun captureExceptionWithLevel(throwable: Throwable, eventLevel: EventLevel) {
        actionQueue.post { sentryDelegate.captureExceptionWithLevel(throwable, eventLevel) }
    }

    override fun updateIdentity(swid: String) {
        actionQueue.post { sentryDelegate.updateIdentity(swid) }
    }
}
