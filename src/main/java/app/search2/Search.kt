/*
 * Holds one search result. Component data, filters, optional paging info and the autocorrect flag
 * are public, while the other fields stay private.
 */
package app.search2

import com.evtetec.model.core.PageInfo
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

import app.search4.FilterItem

/**
 * The generated equals, hashCode and toString still include the private fields.
 */
data class Search
constructor(
    val data: List<ComponentData<out ComponentDetail>>,
    private val title: String?,
    private val reflection: String?,
    val filters: List<FilterItem>,
    val pageInfo: PageInfo?,
    private val requestedSearchTerm: String?,
    private val actualSearchTerm: String?,
    val autocorrect: Boolean?
)
