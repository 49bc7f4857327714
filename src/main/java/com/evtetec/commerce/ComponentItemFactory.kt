/*
 * Turns a card component into a pinwheel list item for the commerce screen adapter. The builder is
 * chosen by the type of the component's detail.
 */
package com.evtetec.commerce

import app.prism.data.BulletsData
import app.card2.Component
import app.card2.ComponentAction
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.viewholder.bullets.toPrismBulletsPinwheelItem
import com.evtetec.commerce.screen.view.ScreenAdapter
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.pinwheel.toPinwheelItem
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.ComponentDetail

fun createComponentItem(
    screenAdapter: ScreenAdapter,
    component: Component<out ComponentDetail>,
): PinwheelDataItemV2<
        out Component<out BaseComponentDetail>,
        ComponentAction,
        out ComponentViewHolder<out BaseComponentDetail>> {
    // BulletsData is checked first, so it gets the bullets-specific item even if it is also a
    // BaseComponentDetail. Any other detail type throws, and the message names its simple class
    // name.
    return when(val detail = component.data.detail) {
        is BulletsData -> {
            component.toPrismBulletsPinwheelItem(
                screenAdapter
            )
        }
        is BaseComponentDetail -> {
            component.toPinwheelItem(
                screenAdapter
            )
        }
        else -> {
            throw UnsupportedOperationException(
                "Commerce adapter doesn't support the Component Detail [${detail::class.java.simpleName}]"
            )
        }
    }
}
