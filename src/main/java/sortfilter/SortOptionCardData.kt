/*
 * Holds one sort option row: the label's string resource, whether it is checked, and the option it
 * stands for.
 */
package sortfilter

import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.DefaultCardDataState
import app.content5.Identifiable
import com.evtetec.libissuearchive.sort.SortOption

data class SortOptionCardData constructor(
    override val id: String,
    val resourceId: Int,
    val selected: Boolean = false,
    override val identifiable: Identifiable = DefaultCardDataState(),
    val sortOption: SortOption
) : ContentItem {

    /**
     * Identity is decided by ContentComparator, not by the data class's generated equals.
     */
    override fun isSameAs(reference: ContentItem): Boolean {
        return ContentComparator.isSame(this, reference)
    }
}
