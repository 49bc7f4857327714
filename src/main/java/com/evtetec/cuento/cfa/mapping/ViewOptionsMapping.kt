/*
 * Builds view-option groups from layout view options. Each group needs a non-blank query name and
 * at least one vertical with non-blank text and value, and anything else is dropped.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Vertical
import com.evtetec.model.core.ViewOption

private fun Vertical.verticalOption(queryName: String?): ViewOption.Option? {
    val text = text ?: return null
    val value = value ?: return null
    // The non-short-circuit or evaluates both checks, and a blank value in either one rejects the
    // vertical.
    if (text.isBlank() or value.isBlank()) return null
    return ViewOption.Option(
        text = text,
        value = value,
        queryName = queryName
    )
}

private fun com.evtetec.api.unison.entity.layout.ViewOption.toViewOption(): ViewOption? {
    val queryName = queryName ?: return null
    if (queryName.isBlank()) return null
    // If every vertical fails, the list becomes null and the whole view option is dropped instead
    // of yielding an empty Group.
    val verticals = verticals.orEmpty().mapNotNull { it.verticalOption(queryName) }.takeUnless(List<ViewOption.Option>::isEmpty)
    verticals ?: return null
    return ViewOption.Group(
        options = verticals
    )
}

fun List<com.evtetec.api.unison.entity.layout.ViewOption>.toViewOptions(): List<ViewOption> =
    mapNotNull(com.evtetec.api.unison.entity.layout.ViewOption::toViewOption)
