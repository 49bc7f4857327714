/*
 * Collects filter resource ids and a sort option id through chained setters, then builds a
 * SyteToTextContext. Anything left unset stays null.
 */
package app.syteto

import com.evtetec.libissuearchive.sort.SortOption

class SyteToTextContextBuilder {
    private var filterItems: List<Int>? = null
    private var sortOption: Int? = null

    fun setFilterItems(filterItems: List<Int>?): SyteToTextContextBuilder {
        this.filterItems = filterItems
        return this
    }

    /**
     * Only the option's resourceId is kept, not the SortOption itself.
     */
    fun setSortOption(sortOption: SortOption): SyteToTextContextBuilder {
        this.sortOption = sortOption.resourceId
        return this
    }

    fun build(): SyteToTextContext {
        return SyteToTextContext(filterItems, sortOption)
    }
}
