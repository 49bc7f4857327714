package sort

import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.SortOptionSelectionState

/**
 * Marks the option with the same value as [option] selected and every other option unselected.
 */
fun List<SortOptionSelectionState>.selectOption(option: SortOption2): List<SortOptionSelectionState> =
    map { it.copy(selected = it.data.value == option.value) }

/**
 * The selection states of these options, with the option whose value is [id] selected.
 */
fun List<SortOption2>.selectOptionById(id: String): List<SortOptionSelectionState> =
    map { SortOptionSelectionState(it, it.value == id) }
