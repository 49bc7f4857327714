package com.evtetec.torsarex.repository

import app.api.EntityApi
import app.api.EntityApiDefaults
import app.collection.CollectionSource
import app.entity.Entity2
import app.filter.FilterTransformer
import com.evtetec.model.core.SearchFilter
import com.evtetec.torsarex.configuration.endpoint.CollectionEndpointConfiguration
import com.evtetec.torsarex.search.BrowseRepositoryDataMapper
import io.reactivex.Single

class TorsaRexCollectionRepository(
    private val entityApi: EntityApi,
    private val mapper: BrowseRepositoryDataMapper,
    private val endpointRepository: CollectionEndpointConfiguration,
    private val filterQueryParameterTransformer: FilterTransformer
) : CollectionSource {
    /**
     * page, count and sortOption pass through unchanged; sortOption may be null. Filters go
     * through transformFilters before the request.
     */
    override fun pageById(
        entityId: String,
        page: String,
        count: Int,
        filters: List<SearchFilter>,
        sortOption: String?
    ): Single<Entity2> {
        return endpointRepository.entityUrl(entityId)
            .flatMap {
                // If two filters produce the same key, associate keeps only the last value.
                EntityApiDefaults.pageWithDefaults(
                    entityApi,
                    it,
                    page,
                    count,
                    transformFilters(filters),
                    sortOption
                )
            }
            .map { mapper.mapEntityResponse(it) }
    }

    // Turns the filters into query parameters, keeping their order.
    private fun transformFilters(filters: List<SearchFilter>) =
        filterQueryParameterTransformer.filterItems(filters).associate { it.key to it.value }

    /**
     * The URL is used as given, with no endpoint lookup and no extra filters or sort.
     */
    override fun fetchByUrl(filterUrl: String): Single<Entity2> {
        return EntityApiDefaults.entityWithDefaults(entityApi, filterUrl)
            .map { mapper.mapEntityResponse(it) }
    }

    /**
     * Same lookup as pageById, but fetches the whole entity without paging.
     */
    override fun fetchById(entityId: String, filters: List<SearchFilter>, sortOption: String?): Single<Entity2> {
        return endpointRepository.entityUrl(entityId)
            .flatMap {
                EntityApiDefaults.entityWithDefaults(
                    entityApi,
                    it,
                    transformFilters(filters),
                    sortOption
                )
            }
            .map { mapper.mapEntityResponse(it) }
    }

    /**
     * Unlike pageById, no filters or sort option are added to the request.
     */
    override fun pageByUrl(url: String, page: String, count: Int): Single<Entity2> {
        return EntityApiDefaults.pageWithDefaults(entityApi, url, page, count)
            .map { mapper.mapEntityResponse(it) }
    }
}
