/*
 * Fetches browse entities from the entity API and maps each response through the browse mapper.
 * Calls keyed by section id first look up the section URL from the endpoint repository. They then
 * request that URL with the filters turned into query parameters and an optional sort. Calls that
 * already have a URL go straight to the API.
 */
package com.evtetec.torsarex.repository

import app.api.EntityApi
import com.evtetec.model.core.SearchFilter
import com.evtetec.torsarex.configuration.endpoint.EndpointRepository
import com.evtetec.torsarex.search.BrowseRepositoryDataMapper
import app.entity.Entity
import app.entity.SortableEntity
import app.filter.FilterTransformer

class TorsaRexTopicRepository(
    private val entityApi: EntityApi,
    private val mapper: BrowseRepositoryDataMapper,
    private val endpointRepository: EndpointRepository,
    private val filterQueryParameterTransformer: FilterTransformer
) : SortableEntity {

    /**
     * Turns the filters into a header-to-value map; if two transformed items share a header, the
     * later one wins.
     */
    private fun List<SearchFilter>.toFilterMap(): Map<String, String> =
        filterQueryParameterTransformer.filterItems(this).associateBy({ it.header }, { it.value })

    /**
     * This is the paged form of fetchEntityResults. The page request waits for the URL lookup to
     * succeed, and an error from either step ends the Single.
     */
    override fun fetchEntityPage(entityId: String, page: String, count: Int, filters: List<SearchFilter>, sortOption: String?): io.reactivex.Single<Entity> =
        endpointRepository.sectionUrl(entityId).flatMap { url ->
            entityApi.page(
                url,
                page,
                count,
                filters.toFilterMap(),
                sortOption
            )
        }.map { mapper.mapEntityResponse(it) }

    override fun fetchFilterPage(filterUrl: String): io.reactivex.Single<Entity> =
        entityApi.entity(filterUrl)
            .map { mapper.mapEntityResponse(it) }

    override fun fetchEntityResults(entityId: String, filters: List<SearchFilter>, sortOption: String?): io.reactivex.Single<Entity> =
        endpointRepository.sectionUrl(entityId).flatMap { url ->
            entityApi.entity(url, filters.toFilterMap(), sortOption)
        }.map { mapper.mapEntityResponse(it) }

    override fun fetchPageByUrl(url: String, page: String, count: Int): io.reactivex.Single<Entity> =
        entityApi.page(url, page, count)
            .map { mapper.mapEntityResponse(it) }
}
