/*
 * Supplies screen layouts by first looking up an endpoint URL and then fetching the entity layout
 * from that URL. The response's layout is converted into the model Layout that LayoutLoader
 * callers consume.
 */
package com.evtetec.torsarex.library.repository

import app.layout.api.LayoutService
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.cuento.cfa.mapping.toSections
import com.evtetec.cuento.entity.layout.viewmodel.LayoutLoader
import com.evtetec.model.entity.layout.Layout
import com.evtetec.torsarex.configuration.endpoint.EndpointConfigurationRepository
import io.reactivex.Single
import layoutapi.fetchLayout
import ui.layout.LayoutIdentifier

/**
 * Both lookups run in sequence inside a single Single, so a failure in either one ends the
 * returned stream with that error.
 */
class LibraryLayoutRepository(
    private val endpointRepository: EndpointConfigurationRepository,
    private val entityLayoutApi: LayoutService
) : LayoutLoader {
    /**
     * The layout fetch starts only after fetchUrl emits, and the response is destructured to its
     * first component before mapping.
     */
    override fun loadLayout(identifier: LayoutIdentifier): Single<Layout> =
        endpointRepository.fetchUrl().flatMap { url ->
            entityLayoutApi.fetchLayout(url).map { (layout) -> layout.layoutFromEntity() }
        }

    /**
     * The header is always null in the mapped layout.
     */
    private fun EntityLayout.layoutFromEntity(): Layout = Layout(
        id = id,
        header = null,
        sections = toSections()
    )
}
