/*
 * Forwards each non-null text change as a PaywallItem into a serialized subject, and
 * debouncedQueries emits only the latest item once 500 ms pass with no new change; submit is not
 * handled.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.appcompat.widget.SearchView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * Provides an observable for debounced search queries
 */
class SearchQueryListener : SearchView.OnQueryTextListener {
    private val queryRelay: Subject<PaywallItem> = PublishSubject.create<PaywallItem>().toSerialized()

    override fun onQueryTextSubmit(query: String?) = false

    /**
     * Returns true when text was forwarded, false for null text.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let {
            queryRelay.onNext(PaywallItem(it))
            return true
        } ?: run {
            return false
        }
    }

    fun debouncedQueries(): Observable<PaywallItem> = queryRelay.debounce(QUERY_TIMEOUT, TimeUnit.MILLISECONDS)

    companion object {
        private val QUERY_TIMEOUT = 500.toLong()
    }
}
