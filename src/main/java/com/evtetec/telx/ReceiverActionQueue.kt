/*
 * Runs posted actions one at a time, in posting order, through a single subscription, after the
 * stream passes through bufferUntil with the initialized Completable. An action that throws is
 * wrapped in TelxReceiverException and handed to exceptionHandler, and the queue keeps running. An
 * error in the stream itself goes to the same handler and ends the subscription.
 */
package com.evtetec.telx

import com.evtetec.extension.rx.bufferUntil
import io.reactivex.Completable
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ReceiverActionQueue(initialized: Completable, exceptionHandler: (Throwable) -> Unit) {

    private val subject: Subject<() -> Unit> = PublishSubject.create<() -> Unit>().toSerialized()
    private val disposable: Disposable

    init {
        disposable = subject
            .serialize()
            .toFlowable(BackpressureStrategy.BUFFER)
            .bufferUntil(initialized)
            .subscribe(
                { action ->
                    try {
                        // Each action is caught on its own so that one failure cannot terminate
                        // the subscription and halt all later actions.
                        action.invoke()
                    } catch (throwable: Throwable) {
                        exceptionHandler.invoke(
                            TelxReceiverException(
                                "Exception processing action in Telx ReceiverActionQueue.",
                                throwable
                            )
                        )
                    }
                },
                { throwable ->
                    exceptionHandler.invoke(TelxReceiverException(
                        "Exception in Telx ReceiverActionQueue.",
                        throwable
                    ))
                }
            )
    }

    fun post(action: () -> Unit) {
        subject.onNext(action)
    }
}
