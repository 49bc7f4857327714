/*
 * Results emitted by FilterMenuIntentProcessor, one per action. The data classes hold payloads
 * copied from the action, and the objects hold none.
 */
package filter.reducer

import com.evtetec.filterMenu.data.DatePickerDialogData
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.SearchFilter
import com.evtetec.mvi.MviResult

sealed class FilterMenuResult: MviResult {

    data class LoadFilters(val filters: List<FilterOption2>): FilterMenuResult()

    data class FilterTapped(val filter: FilterOption2): FilterMenuResult()

    /**
     * Holds SearchFilter values already converted from the chosen options, not the FilterOption2
     * options themselves.
     */
    data class ApplyFilters(
        val filters: List<SearchFilter>
    ) : FilterMenuResult()

    object DismissFilterMenu : FilterMenuResult()

    object ClearFilters : FilterMenuResult()

    object ResetFilters : FilterMenuResult()

    data class OpenDatePickerDialog(
        val dialogData: DatePickerDialogData
    ) : FilterMenuResult()

    object CloseDatePickerDialog : FilterMenuResult()
}
