/*
 * Exposes view clicks as a stream: each onClick pushes Click to subscribers of Clicks.
 */
package com.evtetec.search.libsearch.search.view

import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ClickListener : View.OnClickListener {
    /**
     * Late subscribers do not receive earlier clicks.
     */
    private val clicks: Subject<ClickEvent> = PublishSubject.create<ClickEvent>().toSerialized()

    val Clicks : Observable<ClickEvent> get() = clicks

    override fun onClick(v: View?) {
        clicks.onNext(ClickEvent.Click)
    }
}
