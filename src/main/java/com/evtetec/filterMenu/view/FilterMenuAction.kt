/*
 * Declares the closed set of MVI intents for a filter menu; cases that carry data hold filter
 * options or date-picker dialog data, and the rest are payload-free singletons.
 */
package com.evtetec.filterMenu.view

import com.evtetec.filterMenu.data.DatePickerDialogData
import com.evtetec.model.core.FilterOption2 as FilterOption
import com.evtetec.mvi.MviIntent

/**
 * Sealed, so a when over these intents can be exhaustive without an else branch.
 */
sealed class FilterMenuAction : MviIntent {
    data class LoadFilters(val filters: List<FilterOption>) : FilterMenuAction()
    data class FilterTapped(val filter: FilterOption) : FilterMenuAction()
    data class ApplyFilters(val filters: List<FilterOption>) : FilterMenuAction()
    object ResetFilters : FilterMenuAction()
    object ClearFilters : FilterMenuAction()
    object CancelFilters : FilterMenuAction()
    object DismissMenu : FilterMenuAction()
    object RefreshFilters : FilterMenuAction()
    data class OpenDatePickerDialog(val dialogData: DatePickerDialogData) : FilterMenuAction()
}
