/*
 * Wraps a regular-card layout in a RegularCardAdapter, keeping CardDetail.RegularCard as the
 * adapter's first type argument.
 */
package com.evtetec.prinotia.view

import com.evtetec.pinwheel.ComponentAdapter
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.prism.card.ComponentDetail.CardDetail
import app.card2.ComponentLayout

/**
 * Regular layouts are wrapped in ComponentAdapter.RegularCardAdapter, while group cards use
 * ComponentAdapter.GroupCardAdapter.
 */
private object PrinoTiaViewBindingViewToPinwheelItemRegularCard1 : (ComponentLayout<CardDetail.RegularCard>) -> ComponentAdapter<CardDetail.RegularCard, out ComponentViewHolder<CardDetail.RegularCard>> {
    /**
     * Nothing is cached, so each call builds a separate adapter even for the same layout object.
     */
    override fun invoke(it: ComponentLayout<CardDetail.RegularCard>): ComponentAdapter<CardDetail.RegularCard, out ComponentViewHolder<CardDetail.RegularCard>> =
        ComponentAdapter.RegularCardAdapter(it)
}
