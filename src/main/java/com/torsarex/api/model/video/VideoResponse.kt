/*
 * Mutable holder for one video's text, MIME type, length, thumbnail and nested model; duration
 * starts at 0f, is360Video at false, and the rest at null.
 */
package com.torsarex.api.model.video

import com.torsarex.api.model.image.ImageResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VideoResponse {
    var description: String? = null
    var duration = 0f
    var mime: String? = null
    var title: String? = null
    var thumbnail: ImageResponse? = null
    var is360Video = false
    var garlavo: GarlavoVideoModel? = null
}
