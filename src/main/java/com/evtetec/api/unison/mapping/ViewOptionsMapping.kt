/*
 * Turns layout view entries into grouped view options. Entries with a blank query name are
 * dropped, and so are vertical items with a blank label or value, and any entry left with no
 * items.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.entity.layout.Views
import com.evtetec.api.unison.raw.Vertical
import com.evtetec.model.core.ViewOption

fun List<Views>.toViewOptions(): List<ViewOption> =
    mapNotNull { it.toViewOption() }

/**
 * Returns null when no item survives, so mapNotNull in toViewOptions drops the entry.
 */
private fun Views.toViewOption(): ViewOption? {
    val queryName = this.queryName
    if (queryName.isNullOrBlank()) return null
    return (viewOptions ?: emptyList()).asSequence()
        .mapNotNull { it.verticalToViewOption(queryName) }
        .toList()
        .takeIf { it.isNotEmpty() }
        ?.let { ViewOption.Group(options = it) }
}

private fun Vertical.verticalToViewOption(queryName: String): ViewOption.Item? {
    return if (!label.isNullOrBlank() &&
        !value.isNullOrBlank()
    ) {
        ViewOption.Item(
            label = label,
            value = value,
            queryName = queryName
        )
    } else null
}
