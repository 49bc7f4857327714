package com.evtetec.pinwheel.v2

import androidx.annotation.LayoutRes
import io.reactivex.Observable

/**
 * An item adapter given by its row layout; the layout is also its view type.
 */
abstract class PinwheelViewBinderV2<ItemType, EventType, ViewHolderType : PinwheelViewHolderV2>(
    viewHolderClass: Class<ViewHolderType>
) : PinwheelItemAdapterV2<ItemType, EventType, ViewHolderType>(viewHolderClass) {

    @LayoutRes
    abstract fun layoutId(): Int

    abstract fun bindViewHolder(viewHolder: ViewHolderType, item: ItemType): Observable<EventType>

    override fun getViewType(): Int = layoutId()

    override fun bind(viewHolder: ViewHolderType, item: ItemType): Observable<EventType> =
        bindViewHolder(viewHolder, item)
}
