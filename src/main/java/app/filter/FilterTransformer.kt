/*
 * Turns search filters into a lazily evaluated sequence of Filter2 values, and gives the display
 * label for an option filter.
 */
package app.filter

import com.evtetec.model.core.Filter2
import com.evtetec.model.core.SearchFilter

interface FilterTransformer {

    fun filterItems(filterItems: List<SearchFilter>): Sequence<Filter2>

    fun getFilterLabel(filterItem: SearchFilter.OptionFilter): String
}
