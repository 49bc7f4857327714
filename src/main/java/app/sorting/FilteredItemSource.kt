/*
 * Contract that returns a PinwheelDataItem of content items filtered by a count.
 */
package app.sorting

import app.content5.ContentItem
import pinwheel.PinwheelDataItem

interface FilteredItemSource {
    fun filterItems(
        filterCount: Int
    ): PinwheelDataItem<ContentItem>
}
