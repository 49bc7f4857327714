/*
 * Extension that wraps a Prism component through the toPinwheelItemWith helper as a pinwheel data
 * item typed for BulletsData. Its view holder factory builds a PrismBulletsViewHolder from each
 * layout it receives.
 */
package com.evtetec.commerce.prism.components.viewholder.bullets

import app.card2.Component
import app.card2.ComponentAction
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.pinwheel.toPinwheelItemWith
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.ComponentDetail
import app.prism.data.BulletsData

fun Component<out ComponentDetail>.toPrismBulletsPinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<BulletsData>, ComponentAction, ComponentViewHolder<BulletsData>> = toPinwheelItemWith(this, adapter) {
    PrismBulletsViewHolder(it)
}
