/*
 * Provides the layout and the pinwheel item that show an overflow component. The layout builds an
 * OverflowComponentViewBinder for each inflated view, and the item wraps that layout in an
 * OverflowComponentItem.
 */
package com.evtetec.prinotia.overflow

import app.card2.Component
import app.card2.ComponentAction
import app.card2.ComponentLayout
import com.evtetec.prinotia.PrinoTiaLayouts
import com.evtetec.pinwheel.ComponentAdapter
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.pinwheel.toPinwheelItemWith
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.prism.card.ComponentDetail

fun createOverflowComponentLayout() = ComponentLayout(PrinoTiaLayouts.overflowComponent) { OverflowComponentViewBinder(it) }

fun Component<out ComponentDetail>.toOverflowComponentPinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>) =
    toPinwheelItemWith(this, adapter) {
        // The cast states the item's type using ComponentViewHolder instead of the internal
        // OverflowComponentViewHolder.
        OverflowComponentItem(it) as ComponentAdapter<OverflowComponentDetail, ComponentViewHolder<OverflowComponentDetail>>
    }
