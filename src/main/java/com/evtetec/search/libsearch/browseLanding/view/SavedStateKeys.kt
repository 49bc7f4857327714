package com.evtetec.search.libsearch.browseLanding.view

object SavedStateKeys {
  /**
   * Gives "com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView.savedState", unique
   * per view class.
   */
  val SAVED_STATE_KEY = "${BrowseLandingView::class.qualifiedName}.savedState"
}
