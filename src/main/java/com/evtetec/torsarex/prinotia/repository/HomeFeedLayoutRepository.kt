/*
 * Builds the home feed's Layout by getting a value from the card feed source, passing it to the
 * layout service, and mapping the response's first component into a Layout. toLayout joins the
 * layout id, a header from toPrinoTia and the sections from toSections.
 */
package com.evtetec.torsarex.prinotia.repository

import app.endpoint.CardFeedSource
import app.layout.api.LayoutService
import com.evtetec.api.unison.component.CardComponent
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.cuento.cfa.mapping.toSections
import com.evtetec.cuento.entity.layout.viewmodel.LayoutByIdFetcher
import com.evtetec.model.entity.layout.Layout
import com.evtetec.torsarex.prinotia.toWidescreenCardData
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Single
import util.castOrNullOf

class HomeFeedLayoutRepository(
    private val endpointConfigurationRepository: CardFeedSource,
    private val entityLayoutApi: LayoutService
) : LayoutByIdFetcher() {
    /**
     * Gives null when the header is missing, does not cast to CardComponent, or has no data or
     * card, because each safe call stops the chain there. In that case the Layout is built without
     * a header.
     */
    private fun toPrinoTia(layout: EntityLayout): ComponentData<out ComponentDetail>? {
        return layout.header?.castOrNullOf(CardComponent::class)?.data?.card?.toWidescreenCardData()
    }

    private fun toLayout(layout: EntityLayout): Layout {
        return Layout(
            layout.id,
            header = toPrinoTia(layout),
            sections = layout.toSections()
        )
    }

    // The requested id is not used; the layout comes from the configured endpoint.
    override fun fetchLayoutById(id: String): Single<Layout> =
        endpointConfigurationRepository.fetchCardFeed()
            .flatMap { entityLayoutApi.layout(it) }
            .map { (layout) -> toLayout(layout) }
}
