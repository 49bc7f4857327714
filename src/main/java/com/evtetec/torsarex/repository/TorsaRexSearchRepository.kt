/*
 * Implements SearchService over SearchApi. The query-based calls first resolve the configured
 * search URL, while the ByUrl variants call a URL the caller supplies directly. All four run the
 * raw response through the same mapper to produce a Search.
 */
package com.evtetec.torsarex.repository

import app.api.SearchApi
import app.search2.Search
import app.search2.SearchService
import com.evtetec.torsarex.configuration.endpoint.SearchEndpointRepository
import com.evtetec.torsarex.search.BrowseRepositoryDataMapper
import io.reactivex.Single

class TorsaRexSearchRepository(
        private val searchApi: SearchApi,
        private val mapper: BrowseRepositoryDataMapper,
        private val endpointRepository: SearchEndpointRepository
) : SearchService {

    /**
     * autoCorrect is the inverse of isSuggestedTerm, so a suggested term is sent as-is (false) and
     * any other query asks for correction (true).
     */
    override fun search(query: String, isSuggestedTerm: Boolean): Single<Search> {
        return endpointRepository.searchUrl()
                .flatMap { searchApi.searchQuery(url = it, query = query, autoCorrect = !isSuggestedTerm) }
                .map(mapper::mapSearchResponse)
    }

    override fun fetchByUrl(url: String): Single<Search> {
        return searchApi.search(url = url)
                .map(mapper::mapSearchResponse)
    }

    /**
     * page is passed as the cursor rather than as a page number; the nullable autoCorrect is
     * forwarded unchanged, unlike search, which always sends a value.
     */
    override fun searchPage(
        query: String,
        page: String,
        count: Int,
        autoCorrect: Boolean?
    ): Single<Search> {
        return endpointRepository.searchUrl()
            .flatMap { searchApi.searchQueryPage(url = it, query = query, cursor = page, count = count, autoCorrect = autoCorrect) }
            .map(mapper::mapSearchResponse)
    }

    override fun fetchPageByUrl(
        url: String,
        page: String,
        count: Int,
        autoCorrect: Boolean?
    ): Single<Search> {
        // No endpoint lookup happens here, so url must already be a complete search address;
        // cursor and count are passed the same way as in searchPage.
        return searchApi.searchNext(url = url, cursor = page, count = count, autoCorrect = autoCorrect)
            .map(mapper::mapSearchResponse)
    }
}
