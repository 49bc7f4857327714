/*
 * Carries what is now playing (title, description, rating and guidance), all nullable and
 * defaulting to null. The companion map copies them unchanged from a NowPlayingResponse, and the
 * annotation has Moshi generate its JSON adapter.
 */
package com.torsarex.model.video

import com.torsarex.api.model.video.NowPlayingResponse
import com.torsarex.model.ModelMapper
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NowPlayingModel(
        var title: String? = null,
        var description: String? = null,
        var tvRating: String? = null,
        var guidanceDescription: List<String>? = null
) {
    companion object : ModelMapper<NowPlayingModel, NowPlayingResponse> {
        override fun map(from: NowPlayingResponse): NowPlayingModel =
                with(from) { NowPlayingModel(title, description, tvRating, guidanceDescription) }
    }
}
