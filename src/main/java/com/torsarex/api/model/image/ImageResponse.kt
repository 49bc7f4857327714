/*
 * Mutable image model holding caption, credit, size, gradient flag, overlays and link; the
 * property initial values are what an absent JSON key leaves in place.
 */
package com.torsarex.api.model.image

import com.torsarex.api.model.feed.ContributorResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageResponse {
    var caption: String? = null
    var credit: ContributorResponse? = null
    var gradient: String? = null
    var height: Int? = 0
    var width: Int? = 0
    var isShowGradient = true
    var overlays: List<OverlayModel>? = null
    var role: String? = null
    var title: String? = null
    var uri: String? = null
}
