/*
 * Diff rules for the card list: items match by data id, and their contents match through isSameAs.
 */
package ui.cards

import androidx.recyclerview.widget.DiffUtil
import app.content5.ContentItem
import pinwheel.PinwheelDataItem

class CardDiffCallback : DiffUtil.ItemCallback<PinwheelDataItem<out ContentItem>>() {

    override fun areItemsTheSame(oldItem: PinwheelDataItem<out ContentItem>, newItem: PinwheelDataItem<out ContentItem>) = oldItem.data.id == newItem.data.id

    override fun areContentsTheSame(oldItem: PinwheelDataItem<out ContentItem>, newItem: PinwheelDataItem<out ContentItem>) = oldItem.data.isSameAs(newItem.data)

    /**
     * Returning Unit instead of null reports a payload for every change, so the default animator
     * can reuse the same holder rather than crossfading.
     */
    override fun getChangePayload(oldItem: PinwheelDataItem<out ContentItem>, newItem: PinwheelDataItem<out ContentItem>) = Unit

}
