package com.torsarex.model.video

import com.torsarex.api.model.video.GarlavoVideoModel
import com.torsarex.api.model.video.VideoResponse
import com.torsarex.model.ModelMapper
import com.torsarex.model.image.ImageModel

data class VideoModel(
        var garlavo: GarlavoVideoModel? = null,
        var description: String? = null,
        var title: String? = null,
        var duration: Float = 0F,
        var mime: String? = null,
        var thumbnail: ImageModel? = null,
        var is360Video: Boolean = false
) {
    companion object : ModelMapper<VideoModel, VideoResponse> {
        /**
         * A missing thumbnail stays null instead of reaching ImageModel.map. Every other response
         * field, including garlavo, is passed through unchanged.
         */
        override fun map(from: VideoResponse): VideoModel =
                with(from) { VideoModel(garlavo, description, title, duration, mime, thumbnail?.let { ImageModel.map(it) }, is360Video) }
    }
}
