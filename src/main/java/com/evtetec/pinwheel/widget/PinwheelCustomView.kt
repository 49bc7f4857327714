package com.evtetec.pinwheel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.content5.ContentItem
import cards.CardPresenter
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import pinwheel.PinwheelDataItem

/**
 * A view that shows one card outside of a list: the item's own presenter inflates its view here
 * and binds the item's data to it.
 */
class PinwheelCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * With replace, the card bound before is removed first; otherwise the new card is added after
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindData(item: PinwheelDataItem<out ContentItem>, cardEvent: PublishSubject<CardEvent>, replace: Boolean) {
        if (replace) {
            removeAllViews()
        }
        val presenter = item.itemAdapter as CardPresenter<ContentItem>
        val viewHolder = presenter.inflateViewHolder(context, this)
        addView(viewHolder.itemView)
        presenter.bind(viewHolder, item.data, cardEvent)
    }
}
