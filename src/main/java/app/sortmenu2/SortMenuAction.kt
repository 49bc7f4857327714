/*
 * Lists the results the sort menu processor can emit: a loaded option list, an applied sort
 * option, or a plain refresh.
 */
package app.sortmenu2

import com.evtetec.model.core.SortOptionModel
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.MviResult

sealed class SortMenuAction : MviResult {
    data class LoadSortOptions(val sortOptions: List<SortOptionSelectionState>) : SortMenuAction()
    data class ApplySortOption(val sortOption: SortOptionModel) : SortMenuAction()
    object Refresh : SortMenuAction()
}
