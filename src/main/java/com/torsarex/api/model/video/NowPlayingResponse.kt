/*
 * Mutable holder for a description, guidance lines, title and rating, all null until parsing sets
 * them.
 */
package com.torsarex.api.model.video

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NowPlayingResponse {
    var description: String? = null
    var guidanceDescription: List<String>? = null
    var title: String? = null
    var tvRating: String? = null
}
