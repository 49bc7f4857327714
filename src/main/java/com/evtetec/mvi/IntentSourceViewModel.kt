/*
 * Emits one intent per subscriber. Only the first subscription gets initialIntent; every later one
 * gets reconnectIntent. When the chosen intent is null, the subscriber is completed instead. Each
 * emission is a ScalarDisposable: the observer gets onSubscribe, then one onNext and onComplete
 * unless it disposed first.
 */
package com.evtetec.mvi

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import java.util.concurrent.atomic.AtomicBoolean

class IntentSourceViewModel<I : MviIntent>(
    private val initialIntent: I? = null,
    private val reconnectIntent: I? = null
) : ViewModel(), ObservableSource<I> {
    private val firstEmission = AtomicBoolean(true)

    private fun Observer<in @UnsafeVariance I>.emitIntent(value: @UnsafeVariance I) {
        ObservableScalarXMap.ScalarDisposable(this, value).also {
            this.onSubscribe(it)
        }.run()
    }

    private fun Observer<in @UnsafeVariance I>.emitIntentOrEnd(value: @UnsafeVariance I?) {
        if (value != null) {
            emitIntent(value)
        } else {
            completeObserver()
        }
    }

    override fun subscribe(observer: Observer<in @UnsafeVariance I>) {
        // compareAndSet lets exactly one subscription see true, even when two subscribe at the
        // same time.
        if (firstEmission.compareAndSet(true, false)) {
            observer.emitIntentOrEnd(initialIntent)
        } else {
            observer.emitIntentOrEnd(reconnectIntent)
        }
    }

    fun asObservable(): Observable<@UnsafeVariance I> = mergeSources(this)
}
