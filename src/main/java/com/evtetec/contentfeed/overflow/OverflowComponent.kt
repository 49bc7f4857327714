/*
 * Connects the overflow component to the card list. One function wraps a card as an adapter data
 * item that is driven by an OverflowComponentPresenter. The other pairs the overflow item layout
 * resource with an OverflowComponentBinder.
 */
package com.evtetec.contentfeed.overflow

import com.evtetec.pinwheel.PinwheelEvent
import com.evtetec.pinwheel.createPinwheelDataItem
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.Card
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.GalleryCardData
import com.evtetec.resources.Layouts

fun Card<out ComponentDetail>.toOverflowComponentPinwheelItem(
    adapter: PinwheelAdapterV2<Card<*>, GalleryCardData>
): PinwheelDataItemV2<Card<OverflowComponentModel>, GalleryCardData, PinwheelEvent<OverflowComponentModel>> {
    return createPinwheelDataItem(this, adapter) { OverflowComponentPresenter(it) }
}

/**
 * A new CardLayout is built on each call.
 */
fun createOverflowComponentLayout(): CardLayout<OverflowComponentModel> {
    return CardLayout(
        Layouts.component_overflow_item
    ) { OverflowComponentBinder(it) }
}
