package com.evtetec.filterMenu.data

import com.evtetec.model.core.SearchFilter

/**
 * User actions to be relayed from Mvi module.
 */
sealed class FilterMenuEvent {

    /**
     * Save the selected Filters
     */
    data class ApplyFiltersAndDismiss(val filters: List<SearchFilter>): FilterMenuEvent()

    /**
     * Force close the dialog
     */
    object Dismiss: FilterMenuEvent()
}
