/*
 * Holds the listed sort options and their selection flags; starts empty.
 */
package app.sortmenu2

import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.ViewState

data class SortMenuViewState(
    val sortOptions: List<SortOptionSelectionState> = emptyList()
) : ViewState
