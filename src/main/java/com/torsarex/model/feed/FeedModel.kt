/*
 * Converts a FeedResponse into a FeedModel: only data is transformed, through FeedDataModel.map,
 * while action, source and display keep their API types unchanged.
 */
package com.torsarex.model.feed

import com.torsarex.api.model.feed.Action
import com.torsarex.api.model.feed.Display
import com.torsarex.api.model.feed.FeedResponse
import com.torsarex.api.model.feed.Source
import com.torsarex.model.ModelMapper

data class FeedModel(
        val id: String?,
        val data: FeedDataModel,
        val action: Action,
        val source: Source,
        val display: Display,
        val sourceName: String?,
        val sourceId: String?
) {
    companion object : ModelMapper<FeedModel, FeedResponse> {
        /**
         * The response's sourceID fills the sourceId property; id, sourceName and sourceId may be
         * null.
         */
        override fun map(from: FeedResponse) =
                FeedModel(
                        from.id,
                        FeedDataModel.map(from.data),
                        from.action,
                        from.source,
                        from.display,
                        from.sourceName,
                        from.sourceID
                )
    }
}
