/*
 * Supplies a fixed set of decade filter options as an already-completed Single, without any lookup
 * or I/O.
 */
package com.evtetec.torsarex.repository

import com.evtetec.libissuearchive.filter.FilterOption
import syteto.FilterOptionsSource

class DecadeFilterProvider() : FilterOptionsSource{
    override fun getFilterOptions(): io.reactivex.Single<List<FilterOption>> {
        // The fifteen decades are ordered newest to oldest, from DECADE_2020 down to DECADE_1880,
        // and callers receive them in that order.
        return io.reactivex.Single.just(
            listOf(
                FilterOption.DECADE_2020,
                FilterOption.DECADE_2010,
                FilterOption.DECADE_2000,
                FilterOption.DECADE_1990,
                FilterOption.DECADE_1980,
                FilterOption.DECADE_1970,
                FilterOption.DECADE_1960,
                FilterOption.DECADE_1950,
                FilterOption.DECADE_1940,
                FilterOption.DECADE_1930,
                FilterOption.DECADE_1920,
                FilterOption.DECADE_1910,
                FilterOption.DECADE_1900,
                FilterOption.DECADE_1890,
                FilterOption.DECADE_1880
            )
        )
    }
}
