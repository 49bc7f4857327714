package com.evtetec.pinwheel.v2

import android.view.View
import io.reactivex.Observable

/**
 * Creates and binds the holders of one view type. The view type is the layout resource the
 * adapter inflates for it, so items of the same view type share holders.
 */
abstract class PinwheelItemAdapterV2<ItemType, EventType, ViewHolderType : PinwheelViewHolderV2>(
    val viewHolderClass: Class<ViewHolderType>
) {

    abstract fun getViewType(): Int

    abstract fun createViewHolder(view: View): ViewHolderType

    /**
     * Binds the item to the holder and returns the events the bound row emits.
     */
    abstract fun bind(viewHolder: ViewHolderType, item: ItemType): Observable<EventType>
}
