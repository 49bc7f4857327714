package app.feed3

import com.evtetec.model.core.SearchFilter
import hs.a_2
import hs.j_2

class NoOpFilterStore : FilterStore {
    /**
     * The filters argument is dropped and nothing is kept between calls.
     */
    override fun saveFilters(filters: List<SearchFilter>) = a_2.l()

    override fun observeFilters(): j_2<List<SearchFilter>> = j_2.t()
}
