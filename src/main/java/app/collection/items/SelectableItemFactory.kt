/*
 * Contract for building selectable display items, either in general or for one content type, each
 * carrying the selected flag it is given.
 */
package app.collection.items

import app.content5.ContentItem
import app.content5.Identifiable
import pinwheel.PinwheelDataItem

interface SelectableItemFactory {
    fun createSelectableItems(
        selected: Boolean
    ): PinwheelDataItem<ContentItem>

    fun createSelectableItemsForType(
        contentType: Identifiable,
        selected: Boolean
    ): PinwheelDataItem<ContentItem>
}
