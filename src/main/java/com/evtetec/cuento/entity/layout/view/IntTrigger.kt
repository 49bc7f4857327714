package com.evtetec.cuento.entity.layout.view

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * Implementation of an [Observable] that will emit an [Int] when [emitNext] is called
 */
internal class IntTrigger : Observable<Int>() {
    private val subject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Starts at -1 so the first emitNext emits 0, then 1, 2; subscribers miss values emitted
     * before they subscribed.
     */
    private var counter = -1

    fun emitNext() {
        counter++
        subject.onNext(counter)
    }

    override fun subscribeActual(observer: Observer<in Int>) {
        observer.onSubscribe(subject.subscribe(observer::onNext))
    }

    companion object
}
