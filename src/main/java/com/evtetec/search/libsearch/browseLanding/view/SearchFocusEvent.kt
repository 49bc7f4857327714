package com.evtetec.search.libsearch.browseLanding.view

/**
 * Events related to the user's interaction with the search view.
 *
 * @property SEARCH_TAPPED The user has tapped into search.
 */
enum class SearchFocusEvent {
  /** User has tapped the search view  */
  SEARCH_TAPPED;
}
