package com.evtetec.prinotia.overflow

import android.view.View
import app.card2.CardPresenter
import com.evtetec.pinwheel.ComponentViewHolder

/**
 * Card view holder which can be bound to [OverflowComponentDetail] and the item view.
 */
internal class OverflowComponentViewHolder(
    view: View,
    cardViewBinder: CardPresenter<OverflowComponentDetail>
) : ComponentViewHolder<OverflowComponentDetail>(view, cardViewBinder)
