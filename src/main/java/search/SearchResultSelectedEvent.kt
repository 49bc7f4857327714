package search

import com.evtetec.telx.TelxEvent

/**
 * Sent when a search result is chosen: the result and its type, the result count, the term and the position of the result.
 */
data class SearchResultSelectedEvent(
    val resultSelected: String,
    val resultSelectedType: String,
    val resultCount: Int,
    val searchTerm: String,
    val resultPosition: Int
) : TelxEvent
