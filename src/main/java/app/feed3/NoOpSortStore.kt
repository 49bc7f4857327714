package app.feed3

import com.evtetec.model.core.SortOption2
import hs.a_2
import hs.j_2

class NoOpSortStore : SortStore {
    override fun observeSorts(): j_2<SortOption2> = j_2.t()

    /**
     * The sort, including a null one, is discarded rather than stored.
     */
    override fun saveSort(sort: SortOption2?) = a_2.l()
}
