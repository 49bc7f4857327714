/*
 * Builds a FeedBodyModel page from a FeedBodyResponse, copying limit, count and next as they are
 * and mapping each result through FeedModel.map in the same order.
 */
package com.torsarex.model.feed

import com.torsarex.api.model.feed.FeedBodyResponse
import com.torsarex.model.ModelMapper

data class FeedBodyModel(
        var limit: Int = 0,
        var count: Int = 0,
        var next: String? = null,
        var results: List<FeedModel>
) {
    companion object : ModelMapper<FeedBodyModel, FeedBodyResponse> {
        override fun map(from: FeedBodyResponse): FeedBodyModel {
            return FeedBodyModel(
                    from.limit,
                    from.count,
                    from.next,
                    from.results.map { feedRes -> FeedModel.map(feedRes) }
            )
        }
    }
}
