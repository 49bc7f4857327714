/*
 * Mutable model of one overlay: an optional corner, float width and height and an int
 * transparency, with hyphenated JSON corner names.
 */
package com.torsarex.api.model.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OverlayModel {
    var corner: Corner? = null
    var height = 0f
    var transparency = 0
    var width = 0f
    enum class Corner { @Json(name = "top-left") top_left, @Json(name = "top-right") top_right, @Json(name = "bottom-left") bottom_left, @Json(name = "bottom-right") bottom_right }
}
