package search

import com.evtetec.telx.TelxEvent

/**
 * Sent when a tab of the search results is chosen.
 */
data class SearchTabSelectedEvent(val tabName: String) : TelxEvent
