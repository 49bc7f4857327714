/*
 * Immutable row model for one filter option; data-class equality covers all fields, while list
 * identity checks go through ContentComparator.
 */
package app.di2

import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.DefaultCardDataState
import app.content5.Identifiable
import com.evtetec.libissuearchive.filter.FilterOption

data class FilterOptionCardData(
    override val id: String,
    val resourceId: Int,
    val selected: Boolean = false,
    override val identifiable: Identifiable = DefaultCardDataState(),
    val filterOption: FilterOption,
    val decadeCount: Int
) : ContentItem {

    override fun isSameAs(other: ContentItem): Boolean = ContentComparator.isSame(this, other)
}
