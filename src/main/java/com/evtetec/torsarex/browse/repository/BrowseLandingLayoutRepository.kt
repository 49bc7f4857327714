/*
 * Loads the browse landing layout in two steps: it resolves the landing URL from the endpoint
 * repository, then fetches that URL through the layout service. The response is then turned into a
 * standard layout with an empty header. A failure in either step reaches the caller as the
 * Single's error.
 */
package com.evtetec.torsarex.browse.repository

import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.cuento.cfa.mapping.toSections
import com.evtetec.cuento.compose.torsarex.components.browse.EmptyStandardDetail
import com.evtetec.cuento.entity.layout.viewmodel.LayoutLoader
import com.evtetec.model.entity.layout.Layout
import com.evtetec.torsarex.configuration.endpoint.EndpointRepository
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single
import ui.layout.LayoutIdentifier
import app.layout.api.LayoutService
import layoutapi.fetchLayout

class BrowseLandingLayoutRepository(
    private val endpointRepository: EndpointRepository,
    private val entityLayoutApi: LayoutService
) : LayoutLoader {

    override fun loadLayout(identifier: LayoutIdentifier): Single<Layout> {
        return endpointRepository.browseLandingUrl()
            .flatMap { url ->
                entityLayoutApi.fetchLayout(url).map { (layout) ->
                    toLayout(layout)
                }
            }
    }

    /**
     * The result always has type STANDARD and an empty standard header. The sections come from the
     * entity layout's own toSections mapping.
     */
    private fun toLayout(layout: EntityLayout): Layout {
        return Layout(
            layout.id,
            type = Layout.Type.STANDARD,
            header = ComponentData.StandardData(EmptyStandardDetail),
            sections = layout.toSections()
        )
    }
}
