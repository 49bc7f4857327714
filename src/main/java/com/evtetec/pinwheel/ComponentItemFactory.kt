/*
 * A single-method interface that builds a list item for a Component against the given list
 * adapter. Its nullable return lets an implementation yield no item.
 */
package com.evtetec.pinwheel

import app.card2.Component
import app.card2.ComponentAction
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.ComponentDetail

fun interface ComponentItemFactory {

    fun createItem(component: Component<out ComponentDetail>, adapter: PinwheelAdapterV2<Component<*>, ComponentAction>): PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>?

}
