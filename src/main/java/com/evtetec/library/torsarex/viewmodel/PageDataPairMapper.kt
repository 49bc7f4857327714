/*
 * Pairs each card with a null inner page; removePlaceholders later drops such pairs when the card
 * is parent content.
 */
package com.evtetec.library.torsarex.viewmodel

import app.content5.ContentItem
import app.page.Page2 as Page
import pinwheel.PinwheelDataItem

object PageDataPairMapper : (PinwheelDataItem<ContentItem>) -> Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?> {
    override fun invoke(dataItem: PinwheelDataItem<ContentItem>): Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?> {
        return dataItem to null
    }
}
