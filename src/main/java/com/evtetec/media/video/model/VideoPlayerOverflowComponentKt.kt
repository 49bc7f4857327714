/*
 * Wires overflow components into the pinwheel list. The layout factory pairs the overflow row
 * layout with a binder factory. The extension function turns a component into a pinwheel item
 * backed by an OverflowComponentAdapter that is built from the given layout.
 */
@file:JvmName("VideoPlayerOverflowComponentKt")

package com.evtetec.media.video.model

import app.card2.Component
import app.card2.ComponentAction
import app.card2.ComponentLayout
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.pinwheel.toPinwheelItemWith
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.ComponentDetail
import player.PlayerLayouts

/**
 * Each call to create builds a new OverflowComponentViewBinder for the given view.
 */
fun createOverflowComponentLayout(): ComponentLayout<VideoPlayerOverflowComponent> =
    ComponentLayout(
        layoutId = PlayerLayouts.overflowComponent,
        create = { OverflowComponentViewBinder(it) }
    )

/**
 * The lambda wraps the layout it is given in an OverflowComponentAdapter. The returned item is
 * typed to overflow components, although the receiver accepts a component with any
 * ComponentDetail.
 */
fun Component<out ComponentDetail>.toOverflowComponentPinwheelItem(adapter: PinwheelAdapterV2<Component<*>, ComponentAction>)
    : PinwheelDataItemV2<Component<VideoPlayerOverflowComponent>, ComponentAction, ComponentViewHolder<VideoPlayerOverflowComponent>> {
    return toPinwheelItemWith(this, adapter) { OverflowComponentAdapter(it) }
}
