/*
 * Turns OneID state callbacks into an Observable through a serialized ReplaySubject, so calls from
 * several threads do not overlap and late subscribers still receive every earlier state.
 */
package com.evtetec.identity.oneid

import com.evtetec.id.android.OneIDState
import com.evtetec.id.android.OneIDStateCallback
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject
import io.reactivex.Observable

internal class OneIdStateCallbackAdapter : OneIDStateCallback {
    private val subject: Subject<OneIDState> = ReplaySubject.create<OneIDState>().toSerialized()
    val states: Observable<OneIDState>
        get() = subject.hide()

    override fun stateChange(state: OneIDState) {
        subject.onNext(state)
    }
}
