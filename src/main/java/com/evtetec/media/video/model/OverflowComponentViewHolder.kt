/*
 * Holds one overflow row view and the presenter bound to it, and hands both to the generic
 * component holder.
 */
package com.evtetec.media.video.model

import android.view.View
import app.card2.CardPresenter
import com.evtetec.pinwheel.ComponentViewHolder

class OverflowComponentViewHolder(
    view: View,
    cardViewBinder: CardPresenter<VideoPlayerOverflowComponent>
) : ComponentViewHolder<VideoPlayerOverflowComponent>(view, cardViewBinder)
