package com.evtetec.torsarex.repository

import app.api.SearchApi
import app.search2.SearchResult
import app.search2.SearchService
import com.evtetec.torsarex.configuration.endpoint.SearchEndpointRepository
import com.evtetec.torsarex.search.BrowseRepositoryDataMapper
import io.reactivex.Single

class TorsaRexSearchRepository(
        private val searchApi: SearchApi,
        private val mapper: BrowseRepositoryDataMapper,
        private val endpointRepository: SearchEndpointRepository
) : SearchService {

    override fun fetchSearchResults(query: String, isSuggestedTerm: Boolean): Single<SearchResult> {
        return endpointRepository.searchUrl()
                .flatMap { searchApi.searchQuery(url = it, query = query) }
                .map(mapper::mapSearchResponse)
    }

    /**
     * The given URL is used as-is; the endpoint repository is not consulted.
     */
    override fun fetchSearchResultsByUrl(url: String): Single<SearchResult> {
        return searchApi.search(url = url)
                .map(mapper::mapSearchResponse)
    }

    override fun fetchPageResults(
        query: String,
        page: String,
        count: Int,
        autoCorrect: Boolean?
    ): Single<SearchResult> {
        // The search URL is resolved again for each page, and page is sent unchanged as the index
        // string.
        return endpointRepository.searchUrl()
            .flatMap { searchApi.searchQueryPage(url = it, query = query, index = page, count = count) }
            .map(mapper::mapSearchResponse)
    }

    override fun fetchPageResultsByUrl(
        url: String,
        page: String,
        count: Int,
        autoCorrect: Boolean?
    ): Single<SearchResult> {
        // Same mapping as the other searches, so every method returns SearchResult built the same
        // way.
        return searchApi.searchNext(url = url, index = page, count = count)
            .map(mapper::mapSearchResponse)
    }
}
