package searchhost

import com.evtetec.mvi.MviResult

/**
 * The query the search bar now holds.
 */
data class SearchHostResult(val query: String) : MviResult
