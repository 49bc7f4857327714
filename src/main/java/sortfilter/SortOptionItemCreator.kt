/*
 * Contract for turning a sort option and its checked state into a list item.
 */
package sortfilter

import com.evtetec.libissuearchive.sort.SortOption
import app.content5.ContentItem
import pinwheel.PinwheelDataItem

interface SortOptionItemCreator {
    fun createSortItem(
        sortOption: SortOption,
        selected: Boolean
    ): PinwheelDataItem<ContentItem>
}
