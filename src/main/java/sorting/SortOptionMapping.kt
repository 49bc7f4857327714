package sorting

import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.SortOptionSelectionState

/**
 * The selected sort option, or null when none is selected.
 */
fun List<SortOptionSelectionState>.toSortOption(): SortOption2? = firstOrNull { it.selected }?.data
