package unnamed

import androidx.recyclerview.widget.DiffUtil
import app.card2.Component
import app.card2.ComponentAction
import com.evtetec.pinwheel.v2.PinwheelDataItemV2

/**
 * Diffs a screen's items: the same item when its component's detail keeps its id, the same
 * contents when the component is equal.
 */
class ScreenDiffCallback : DiffUtil.ItemCallback<PinwheelDataItemV2<out Component<*>, ComponentAction, *>>() {
    override fun areItemsTheSame(
        oldItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>,
        newItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>
    ): Boolean = oldItem.data.data.detail.id == newItem.data.data.detail.id

    override fun areContentsTheSame(
        oldItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>,
        newItem: PinwheelDataItemV2<out Component<*>, ComponentAction, *>
    ): Boolean = oldItem.data == newItem.data
}
