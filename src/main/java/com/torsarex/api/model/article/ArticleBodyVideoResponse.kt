/*
 * Video body part with contentType fixed to video; data-class equality and copy cover only video.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.video.VideoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBodyVideoResponse(
    var video: VideoResponse? = null
) : ArticleBodyPartResponse(
    contentType = ContentType.video
)
