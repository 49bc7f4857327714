/*
 * Turns raw verticals into display options, keeping only entries that have non-empty text and a
 * value of "list" or "grid" in any letter case.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Vertical
import com.evtetec.model.core.DisplayOptionItem
import com.evtetec.model.core.DisplayOptionType

private fun parseDisplayType(value: String): DisplayOptionType? {
    return when {
        value.equals("list", ignoreCase = true) -> DisplayOptionType.LIST
        value.equals("grid", ignoreCase = true) -> DisplayOptionType.GRID
        else -> null
    }
}

private fun Vertical.toVerticalOption(): DisplayOptionItem? {
    val label = this.text
    val type = this.value?.let { parseDisplayType(it) }

    // Example: text "Grid" with value "GRID" gives GRID, while a value of "cards" or empty text
    // drops the entry.
    return if (label.isNullOrEmpty() || type == null) null else DisplayOptionItem(label, type)
}

public fun List<Vertical>.toVerticalOptions(): List<DisplayOptionItem> {
    return mapNotNull { it.toVerticalOption() }
}
