/*
 * Fetches a topic layout by id in two steps: the endpoint repository resolves the id to a URL,
 * then the layout service loads it. The response is mapped into a standard Layout whose sections
 * come from toSections and whose header is the topic hero card when one is present.
 */
package com.evtetec.torsarex.topic.repository

import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.cuento.cfa.mapping.toSections
import com.evtetec.cuento.entity.layout.viewmodel.LayoutByIdWithParamsFetcher
import com.evtetec.model.entity.layout.Layout
import com.evtetec.torsarex.prinotia.toTopicHeroData
import com.evtetec.torsarex.configuration.endpoint.EndpointRepository
import com.evtetec.torsarex.entity.topic.api.TopicHeroComponent
import com.evtetec.prism.card.ComponentData
import torsarex.TorsaRexTopicHeroDetail
import io.reactivex.Single
import app.layout.api.LayoutService
import layoutapi.fetchLayout
import util.castOrNullOf

class TopicLayoutRepository(
    private val endpointRepository: EndpointRepository,
    private val entityLayoutApi: LayoutService
) : LayoutByIdWithParamsFetcher() {

    /**
     * Yields null when the layout has no header or when castOrNullOf does not return a
     * TopicHeroComponent, and buildLayout then stores that null header.
     */
    private fun findHeroComponent(entityLayout: EntityLayout): ComponentData.StandardData<TorsaRexTopicHeroDetail>? {
        return entityLayout.header?.castOrNullOf(TopicHeroComponent::class)?.let {
            ComponentData.StandardData(it.toTopicHeroData())
        }
    }

    private fun buildLayout(entityLayout: EntityLayout): Layout = Layout(
        id = entityLayout.id,
        type = Layout.Type.STANDARD,
        header = findHeroComponent(entityLayout),
        sections = entityLayout.toSections()
    )

    override fun fetchLayoutWithParams(id: String, queryParams: Map<String, String>?): Single<Layout> {
        // Because of flatMap, the layout request starts only after the URL Single succeeds, and an
        // error in either step ends the returned Single with that error.
        return endpointRepository.layoutUrl(id).flatMap { url ->
            entityLayoutApi.fetchLayout(url)
                .map { response ->
                    buildLayout(response.layout)
                }
        }
    }
}
