/*
 * Builds the magazine feed layout in two chained steps: it waits for the feed URL from the
 * endpoint repository, then fetches the entity layout from that URL and converts it. The resulting
 * Layout keeps the fetched id and takes its sections from toSections. It gets a card header only
 * when one can be built, and an error in either step fails the returned Single.
 */
package com.evtetec.torsarex.magazine.repository

import com.evtetec.api.unison.component.CardComponent
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.cuento.cfa.mapping.toSections
import com.evtetec.cuento.entity.layout.viewmodel.LayoutLoader
import com.evtetec.model.entity.layout.Layout
import com.evtetec.torsarex.prinotia.toPrismCardData
import com.evtetec.torsarex.configuration.endpoint.EndpointRepository
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Single
import app.layout.api.LayoutService
import layoutapi.fetchLayout
import ui.layout.LayoutIdentifier
import util.castOrNullOf

/**
 * Repository that loads the card layout feed for the magazine from the configured feed endpoint and maps it to
 * a [Layout].
 *
 * The given identifier is not used.
 */

class MagazineFeedLayoutRepository(private val entityLayoutApi: LayoutService,
                                   private val endpointRepository: EndpointRepository
    ) : LayoutLoader {

    override fun loadLayout(identifier: LayoutIdentifier): Single<Layout> {
        // The fetch starts only after the URL Single emits, and the response is destructured to
        // its first component, the entity layout.
        return endpointRepository.magazineFeedUrl().flatMap { feedEndPointTemplate ->
            entityLayoutApi.fetchLayout(feedEndPointTemplate).map { (layout) ->
                buildLayout(layout)
            }
        }
    }

    private fun buildLayout(layout: EntityLayout): Layout = Layout(
            layout.id,
            header = getComponentDetail(layout),
            sections = layout.toSections()
    )

    /**
     * Yields null when the layout has no header or when the header is not a CardComponent.
     */
    private fun getComponentDetail(layout: EntityLayout): ComponentData.CardData<out ComponentDetail.CardDetail>? =
            layout.header?.
                    let { it.castOrNullOf(CardComponent::class) }?.
                    let { componentDetail -> componentDetail.data.card.toPrismCardData() }
}
