/*
 * Provides the layout for display-option rows and turns a generic Component into a pinwheel item
 * for it. The layout's binder fills each row, and DisplayOptionPinwheelItem builds the view
 * holders.
 */
package com.evtetec.prinotia.displayOptions

import app.card2.Component
import app.card2.ComponentAction
import app.card2.ComponentLayout
import com.evtetec.prinotia.R
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.pinwheel.toPinwheelItemWith
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.ComponentDetail

fun createDisplayOptionComponentLayout(): ComponentLayout<DisplayOptionDetail> {
    // Each inflated display_option_detail view gets its own binder, created from that view.
    return ComponentLayout(R.layout.display_option_detail) { view ->
        DisplayOptionDetailComponentViewBinder(view)
    }
}

/**
 * Converts the [Component] to a [PinwheelDataItemV2]
 */
fun Component<*>.toDisplayOptionComponentPinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>): PinwheelDataItemV2<Component<DisplayOptionDetail>, ComponentAction, ComponentViewHolder<DisplayOptionDetail>> {
    // The lambda wraps whatever toPinwheelItemWith passes it in a DisplayOptionPinwheelItem.
    return toPinwheelItemWith(this, adapter) { component -> DisplayOptionPinwheelItem(component) }
}
