/*
 * Holds a feed item's image and video lists, either of which may be null when missing.
 */
package com.torsarex.api.model.feed

import com.torsarex.api.model.image.ImageResponse
import com.torsarex.api.model.video.VideoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssetsResponse(var images: List<ImageResponse>?,
                     var videos: List<VideoResponse>?)
