/*
 * ScreenAdapter is a PinwheelAdapterV2 fixed to Component items and ComponentAction. It passes its
 * item adapters and diff callback straight through, and the item adapters default to an empty set.
 */
package com.evtetec.commerce.screen.view

import androidx.recyclerview.widget.DiffUtil
import app.card2.Component
import app.card2.ComponentAction
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.pinwheel.v2.PinwheelItemAdapterV2

class ScreenAdapter(
    diffUtilItemCallback: DiffUtil.ItemCallback<PinwheelDataItemV2<out Component<*>, ComponentAction, *>>,
    itemAdapters: Set<PinwheelItemAdapterV2<in Component<*>, ComponentAction, *>> = setOf()
) : PinwheelAdapterV2<Component<*>, ComponentAction>(itemAdapters, diffUtilItemCallback)
