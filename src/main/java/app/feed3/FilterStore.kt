package app.feed3

import com.evtetec.model.core.SearchFilter
import hs.a_2
import hs.j_2

interface FilterStore {
    /**
     * Takes the whole filter list in one call, not one filter.
     */
    fun saveFilters(filters: List<SearchFilter>): a_2

    fun observeFilters(): j_2<List<SearchFilter>>
}
