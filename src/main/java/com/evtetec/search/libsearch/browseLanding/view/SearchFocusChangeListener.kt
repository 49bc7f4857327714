/*
 * Turns focus gains on the search view into a stream of SEARCH_TAPPED events, which
 * BrowseLandingView maps to search-tapped intents.
 */
package com.evtetec.search.libsearch.browseLanding.view

import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Emits [SearchFocusEvent.SEARCH_TAPPED] whenever the search view gains focus.
 */
class SearchFocusChangeListener : View.OnFocusChangeListener {
  /**
   * Serialized so onNext calls from any thread reach subscribers one at a time; events emitted
   * before anyone subscribes are dropped.
   */
  private val focusSubject: Subject<SearchFocusEvent> = PublishSubject.create<SearchFocusEvent>().toSerialized()

  fun getFocusEvents(): Observable<SearchFocusEvent> = focusSubject

  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    // Losing focus emits nothing.
    if (hasFocus) {
      focusSubject.onNext(SearchFocusEvent.SEARCH_TAPPED)
    }
  }
}
