package app.feed3

import com.evtetec.model.core.SortOption2
import hs.a_2
import hs.j_2

interface SortStore {
    /**
     * A null sort is accepted, unlike the non-null type observeSorts emits.
     */
    fun saveSort(sort: SortOption2?): a_2

    fun observeSorts(): j_2<SortOption2>
}
