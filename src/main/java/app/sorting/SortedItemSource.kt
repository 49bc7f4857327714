/*
 * Contract that returns a PinwheelDataItem of content items sorted by sort type and a selection
 * flag.
 */
package app.sorting

import app.content5.ContentItem
import com.evtetec.library.enums.SortType
import pinwheel.PinwheelDataItem

interface SortedItemSource {
    fun sortItems(
        sortType: SortType,
        isSelected: Boolean
    ): PinwheelDataItem<ContentItem>
}
