/*
 * Tells DiffUtil how to match list items that wrap Components. Items count as the same item when
 * their details share an id. Their contents count as equal only when both data are the same kind
 * and compare equal.
 */
package com.evtetec.pinwheel

import androidx.recyclerview.widget.DiffUtil
import app.card2.Component
import app.card2.ComponentAction
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentData.CardData
import com.evtetec.prism.card.ComponentData.StandardData

class ComponentDiffCallback : DiffUtil.ItemCallback<PinwheelDataItemV2<out Component<*>, ComponentAction, *>>() {
    /**
     * The single type parameter T makes both arguments the same kind at the call site. Equality
     * comes from the data's own equals.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ComponentData<*>> sameData(lhsData: T, rhsData: T): Boolean = lhsData == rhsData

    // Equal only when both data are of the same kind and equal
    override fun areContentsTheSame(
            oldItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>,
            newItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>
    ): Boolean {
        val oldComponent = oldItem.data
        val newComponent = newItem.data

        val oldData = oldComponent.data
        val newData = newComponent.data

        // Example: old StandardData and new CardData with the same detail id give areItemsTheSame
        // true but false here, so DiffUtil rebinds the item. Data of any other kind also gives
        // false on every diff.
        return when {
            oldData is StandardData<*> && newData is StandardData<*> -> sameData(oldData, newData)
            oldData is CardData<*> && newData is CardData<*> -> sameData(oldData, newData)
            else -> false
        }
    }

    // Compares the ids of the component details
    override fun areItemsTheSame(
            oldItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>,
            newItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>
    ): Boolean = oldItem.data.data.detail.id == newItem.data.data.detail.id
}
