package com.evtetec.filterMenu.data

import com.evtetec.model.core.FilterOption2

/**
 * User action to be relayed from the [FilterViewHolder] to the [FilterMenuView]
 */
sealed class FilterMenuUiAction {

    data class SelectFilter(
        val filter: FilterOption2
    ): FilterMenuUiAction()

    /**
     * Carries the data needed to open a date picker dialog from a list item.
     */
    data class OpenDatePickerDialog(
        val dialogData: DatePickerDialogData
    ): FilterMenuUiAction()
}
