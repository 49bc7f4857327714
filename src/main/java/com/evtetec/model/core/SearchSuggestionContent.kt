package com.evtetec.model.core

import search.SearchContent

/**
 * The id is given separately from the wrapped search content.
 */
data class SearchSuggestionContent (override val id: String, val content: SearchContent) : Identifiable
