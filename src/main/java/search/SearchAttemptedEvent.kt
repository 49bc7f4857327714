package search

import com.evtetec.telx.TelxEvent

/**
 * Sent when a search is run: the term, how many results it gave, when, and whether it was a "search instead" suggestion.
 */
data class SearchAttemptedEvent(
    val searchTerm: String,
    val resultCount: Int,
    val timestamp: String,
    val isSearchInstead: Boolean
) : TelxEvent
