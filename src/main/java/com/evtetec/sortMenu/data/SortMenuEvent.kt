/*
 * Events the sort menu sends out: close it, or apply an option and then close.
 */
package com.evtetec.sortMenu.data

import com.evtetec.model.core.SortOptionModel

sealed class SortMenuEvent {
    object Dismiss : SortMenuEvent()
    data class ApplySortOptionAndDismiss(val sortOption: SortOptionModel) : SortMenuEvent()
}
