/*
 * Intents the sort menu can emit: load a list of option states, apply one chosen option state, or
 * dismiss the dialog.
 */
package com.evtetec.sortMenu.view

import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.MviIntent

sealed class SortMenuIntent : MviIntent {
    data class LoadSortOptions(val sortOptions: List<SortOptionSelectionState>) : SortMenuIntent()
    data class ApplySortOption(val sortOption: SortOptionSelectionState) : SortMenuIntent()
    object DismissDialog : SortMenuIntent()
}
