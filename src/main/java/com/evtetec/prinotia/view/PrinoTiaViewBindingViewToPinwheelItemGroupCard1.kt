/*
 * Wraps a group-card layout in a GroupCardAdapter, keeping CardDetail.GroupCard as the adapter's
 * first type argument.
 */
package com.evtetec.prinotia.view

import com.evtetec.pinwheel.ComponentAdapter
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.prism.card.ComponentDetail.CardDetail
import app.card2.ComponentLayout

/**
 * Group layouts are wrapped in ComponentAdapter.GroupCardAdapter, while regular cards use RegularCardAdapter.
 */
private object PrinoTiaViewBindingViewToPinwheelItemGroupCard1 : (ComponentLayout<CardDetail.GroupCard>) -> ComponentAdapter<CardDetail.GroupCard, out ComponentViewHolder<CardDetail.GroupCard>> {
    /**
     * Nothing is cached, so each call builds a separate adapter even for the same layout.
     */
    override fun invoke(it: ComponentLayout<CardDetail.GroupCard>): ComponentAdapter<CardDetail.GroupCard, out ComponentViewHolder<CardDetail.GroupCard>> =
        ComponentAdapter.GroupCardAdapter(it)
}
