/*
 * Converts a search API response into an immutable SearchResultModel holding the action, title,
 * total count and results, with each result mapped through FeedModel.map.
 */
package com.torsarex.model.search

import com.torsarex.api.model.search.SearchResultResponse
import com.torsarex.model.ModelMapper
import com.torsarex.model.feed.FeedModel

data class SearchResultModel(
    val action: String? = null,
    val title: String? = null,
    val totalCount: Int = 0,
    val results: List<FeedModel> = emptyList()
) {
    companion object : ModelMapper<SearchResultModel, SearchResultResponse> {
        override fun map(from: SearchResultResponse): SearchResultModel {
            // A null results list becomes an empty list, so callers never need a null check on
            // results.
            return SearchResultModel(
                action = from.action,
                title = from.title,
                totalCount = from.totalCount,
                results = from.results?.map { FeedModel.map(it) } ?: emptyList()
            )
        }
    }
}
