/*
 * Fetches collection entities through EntityApi and maps every response with mapEntityResponse.
 * fetchEntityPage and fetchEntityResults first turn an entity id into a URL through the endpoint
 * configuration and send filters as a header-to-value map. fetchFilterPage and fetchPageByUrl use
 * the caller's URL directly and send no filters.
 */
package com.evtetec.torsarex.repository

import app.api.EntityApi
import app.collection.CollectionRepository
import app.entity.Entity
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
) : CollectionRepository {
    /**
     * page, count and sortOption pass through unchanged. Filters go
     * through transformFilters before the request.
     */
    override fun fetchEntityPage(
        entityId: String,
        page: String,
        count: Int,
        filters: List<SearchFilter>,
        sortOption: String?
    ): Single<Entity> {
        // transformFilters runs inside flatMap, so filters are converted only after the URL has
        // resolved, and not at all if resolving it fails.
        return endpointRepository.entityUrl(entityId)
            .flatMap {
                // associate keeps one value per header, so when two filter items share a header,
                // the later one wins. For example, items (h, a) then (h, b) send only h=b.
                entityApi.page(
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
        filterQueryParameterTransformer.filterItems(filters).associate { it.header to it.value }

    /**
     * The filter URL is used as given, with no endpoint lookup, paging, filters or sort.
     */
    override fun fetchFilterPage(filterUrl: String): Single<Entity> {
        return entityApi.entity(filterUrl)
            .map { mapper.mapEntityResponse(it) }
    }

    override fun fetchEntityResults(entityId: String, filters: List<SearchFilter>, sortOption: String?): Single<Entity> {
        return endpointRepository.entityUrl(entityId)
            .flatMap {
                entityApi.entity(
                    it,
                    transformFilters(filters),
                    sortOption
                )
            }
            .map { mapper.mapEntityResponse(it) }
    }

    /**
     * This is the paged call from fetchEntityPage, but with a ready URL and without filters or
     * sort.
     */
    override fun fetchPageByUrl(url: String, page: String, count: Int): Single<Entity> {
        return entityApi.page(url, page, count)
            .map { mapper.mapEntityResponse(it) }
    }
}
