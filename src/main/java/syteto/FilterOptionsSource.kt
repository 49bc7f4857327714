package syteto

import com.evtetec.libissuearchive.filter.FilterOption
import io.reactivex.Single

interface FilterOptionsSource {
    /**
     * Supplies the available filter options as a list wrapped in Single.
     */
    fun getFilterOptions(): Single<List<FilterOption>>
}
