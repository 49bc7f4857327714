/*
 * Turns SearchView text events into query events. A non-empty text change emits QueryChange, and a
 * non-null submit emits QuerySubmit. Clearing the box emits nothing.
 */
package com.evtetec.search.libsearch.search.view

import androidx.appcompat.widget.SearchView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class SearchQueryListener : SearchView.OnQueryTextListener {
    private val queryEvents: Subject<QueryEvent> = PublishSubject.create<QueryEvent>().toSerialized()

    override fun onQueryTextChange(newText: String?): Boolean =
        if (newText.isNullOrEmpty()) false
        else {
            queryEvents.onNext(QueryEvent.QueryChange(newText))
            true
        }

    override fun onQueryTextSubmit(query: String?): Boolean =
        if (query == null) false
        else {
            queryEvents.onNext(QueryEvent.QuerySubmit)
            true
        }

    /**
     * Debounce keeps an event only when no other follows within 300 ms, so a submit right after a
     * change hides that change.
     */
    val DebouncedQueries: Observable<QueryEvent>
        get() = queryEvents.debounce(300, TimeUnit.MILLISECONDS)
}
