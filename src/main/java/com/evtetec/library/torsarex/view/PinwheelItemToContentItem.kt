package com.evtetec.library.torsarex.view

import app.content5.ContentItem
import pinwheel.PinwheelDataItem

/**
 * When connected upstream to [PinwheelDataItem]'s, this returns the associated [ContentItem].
 */
internal object PinwheelItemToContentItem : (PinwheelDataItem<ContentItem>) -> ContentItem {
    /**
     * Unwraps the item's data; the pinwheel wrapper itself is not passed downstream.
     */
    override fun invoke(pinwheelItem: PinwheelDataItem<ContentItem>): ContentItem = pinwheelItem.data
}
