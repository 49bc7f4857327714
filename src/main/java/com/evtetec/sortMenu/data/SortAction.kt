package com.evtetec.sortMenu.data

import com.evtetec.model.core.SortOptionSelectionState

/**
 * A tap on a sort option row, carrying the option shown in that row.
 */
data class SortAction(val sortOption: SortOptionSelectionState)
