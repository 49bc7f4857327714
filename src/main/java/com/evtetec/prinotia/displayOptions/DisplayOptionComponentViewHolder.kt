/*
 * A view holder typed to DisplayOptionDetail that passes its view and presenter unchanged to
 * ComponentViewHolder.
 */
package com.evtetec.prinotia.displayOptions

import android.view.View
import app.card2.CardPresenter
import com.evtetec.pinwheel.ComponentViewHolder

class DisplayOptionComponentViewHolder(
    view: View,
    cardViewBinder: CardPresenter<DisplayOptionDetail>
) : ComponentViewHolder<DisplayOptionDetail>(view, cardViewBinder)
