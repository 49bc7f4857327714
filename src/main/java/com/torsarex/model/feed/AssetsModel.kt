/*
 * Converts an AssetsResponse into an AssetsModel by running each image through ImageModel.map and
 * each video through VideoModel.map.
 */
package com.torsarex.model.feed

import com.torsarex.api.model.feed.AssetsResponse
import com.torsarex.model.ModelMapper
import com.torsarex.model.image.ImageModel
import com.torsarex.model.video.VideoModel

data class AssetsModel(
        var images: List<ImageModel>?,
        var videos: List<VideoModel>?
) {
    companion object : ModelMapper<AssetsModel, AssetsResponse> {
        /**
         * A null images or videos list stays null here rather than becoming an empty list.
         */
        override fun map(from: AssetsResponse) =
                AssetsModel(
                        from.images?.map { ImageModel.map(it) },
                        from.videos?.map { VideoModel.map(it) }
                )
    }
}
