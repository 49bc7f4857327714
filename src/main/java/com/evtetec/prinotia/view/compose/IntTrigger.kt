/*
 * Lets callers push ticks into an Observable: emit() feeds a PublishSubject, and each subscriber
 * receives only the values emitted after it subscribes.
 */
package com.evtetec.prinotia.view.compose

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

// Emits an increasing counter, starting at 0, each time emit() is called.
internal class IntTrigger : Observable<Int>() {

    private val subject = PublishSubject.create<Int>()
    /**
     * Starts at -1 so that the pre-increment in emit() yields 0 first.
     */
    private var counter = -1

    fun emit() {
        subject.onNext(++counter)
    }

    override fun subscribeActual(observer: Observer<in Int>) {
        with(observer) {
            val disposable = subject.subscribe(this::onNext)
            onSubscribe(disposable)
        }
    }

    companion object
}
