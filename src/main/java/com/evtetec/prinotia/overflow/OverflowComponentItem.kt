package com.evtetec.prinotia.overflow

import android.view.View
import app.card2.ComponentLayout
import com.evtetec.pinwheel.ComponentAdapter

/**
 * Pinwheel layout used to bind the [OverflowComponentViewHolder] with the view and [OverflowComponentDetail] data.
 * @param cardLayout the card layout associated with the base data binder.
 */
internal class OverflowComponentItem(cardLayout: ComponentLayout<OverflowComponentDetail>) :
        ComponentAdapter<OverflowComponentDetail, OverflowComponentViewHolder>(
            OverflowComponentViewHolder::class.java,
            cardLayout
        ) {

    /**
     * Each view holder gets a fresh presenter created by the layout for that same view, so
     * presenters are never shared between views.
     */
    override fun createViewHolder(view: View) = OverflowComponentViewHolder(
        view,
        layout.create(view)
    )

}
