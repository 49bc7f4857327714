/*
 * Holds a video body part built from the response's optional video, and counts as valid only when
 * that video was present and mapped.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyVideoResponse
import com.torsarex.model.ModelMapper
import com.torsarex.model.video.VideoModel

data class ArticleBodyVideoModel(var video: VideoModel? = null) : ArticleBodyPartModel(ArticleContentType.video) {

    override fun isValidContent(): Boolean {
        return video != null
    }

    companion object : ModelMapper<ArticleBodyVideoModel, ArticleBodyVideoResponse> {

        override fun map(from: ArticleBodyVideoResponse) = with(from) {
            // A null video in the response skips VideoModel.map and leaves the part invalid.
            ArticleBodyVideoModel(video?.let { VideoModel.map(it) })
        }
    }
}
