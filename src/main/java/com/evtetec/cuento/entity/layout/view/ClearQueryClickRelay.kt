/*
 * Turns each click on the view it is attached to into a ClearQuery action, which subscribers to
 * getActions receive.
 */
package com.evtetec.cuento.entity.layout.view

import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Provides an [Observable] dispatcher for the clear query action
 */
class ClearQueryClickRelay : View.OnClickListener {
    /**
     * Serialized subject; subscribers only see clicks made after they subscribe.
     */
    private val actions: Subject<SearchQueryAction> = PublishSubject.create<SearchQueryAction>().toSerialized()

    override fun onClick(view: View?) {
        actions.onNext(SearchQueryAction.ClearQuery)
    }

    fun getActions(): Observable<SearchQueryAction> = actions
}
