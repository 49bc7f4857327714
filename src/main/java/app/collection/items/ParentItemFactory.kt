/*
 * Contract that builds a non-null display item from a parent id and whether the network is
 * currently connected.
 */
package app.collection.items

import app.content5.ContentItem
import pinwheel.PinwheelDataItem

interface ParentItemFactory {
    fun createParentItem(
        parentId: String,
        isNetworkConnected: Boolean
    ): PinwheelDataItem<ContentItem>
}
