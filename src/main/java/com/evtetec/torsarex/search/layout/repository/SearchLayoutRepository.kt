/*
 * Turns a search query into a layout of type SEARCH. Queries that are too short get an empty
 * layout at once. Longer queries first get a layout URL for the query, then call the search API
 * with it, and map the entity layout in the response into a Layout. Both paths give the same type
 * and the same empty-detail header, so callers get one shape either way.
 */
package com.evtetec.torsarex.search.layout.repository

import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.cuento.cfa.mapping.toSections
import com.evtetec.cuento.compose.torsarex.components.search.EmptyComponentDetail
import com.evtetec.cuento.entity.layout.viewmodel.LayoutByQueryFetcher
import com.evtetec.model.entity.layout.Layout
import com.evtetec.torsarex.configuration.endpoint.DateRange
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single
import search.SearchApi

class SearchLayoutRepository(
    private val endpointConfigurationRepository: DateRange,
    private val searchEntityApi: SearchApi,
) : LayoutByQueryFetcher() {

    /**
     * autoCorrect is passed to the search call unchanged, including null.
     */
    override fun fetchLayoutByQuery(query: String, autoCorrect: Boolean?): Single<Layout> {
        // Queries shorter than two characters are not searched
        return if (query.length < 2) {
            // For a one-character query such as "a", this returns without calling the URL lookup
            // or the API.
            Single.just(emptyLayout())
        } else {
            // flatMap makes the search wait for the URL. An error from either step ends the Single
            // with that error. Only the first component of the search response is used.
            endpointConfigurationRepository.getLayoutUrl(query)
                .flatMap { layoutUrl ->
                    searchEntityApi.search(layoutUrl, query, autoCorrect)
                        .map { (layout) -> layout.toLayout() }
                }
        }
    }

    private fun emptyLayout() = Layout(
        id = "",
        type = Layout.Type.SEARCH,
        header = ComponentData.StandardData(
            detail = EmptyComponentDetail,
        ),
        sections = emptyList(),
    )

    /**
     * Only the id and the sections come from the entity. The header is replaced by the same empty
     * detail that emptyLayout uses.
     */
    private fun EntityLayout.toLayout() = Layout(
        id = this.id,
        type = Layout.Type.SEARCH,
        header = ComponentData.StandardData(
            detail = EmptyComponentDetail,
        ),
        sections = toSections(),
    )
}
