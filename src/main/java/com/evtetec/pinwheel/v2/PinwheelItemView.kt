package com.evtetec.pinwheel.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.reactivex.disposables.Disposable

/**
 * Shows one pinwheel item outside a list (a lead card): the item's layout is inflated into this
 * frame and bound by the item's adapter, as [PinwheelAdapterV2] does for a row.
 */
class PinwheelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var binding: Disposable? = null

    fun <ItemType, EventType, ViewHolderType : PinwheelViewHolderV2> bind(item: PinwheelDataItemV2<ItemType, EventType, ViewHolderType>) {
        binding?.dispose()
        removeAllViews()
        val view = LayoutInflater.from(context).inflate(item.config.getViewType(), this, false)
        addView(view)
        val holder = item.config.createViewHolder(view)
        holder.onBindView()
        binding = item.config.bind(holder, item.data).subscribe()
    }
}
