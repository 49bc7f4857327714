/*
 * Holds a clip's description, optional rating, guidance lines, duration (0 by default) and assets,
 * and builds its superclass with modelType Source.clip.
 */
package com.torsarex.api.model.video

import com.torsarex.api.model.CommonContentResponse
import com.torsarex.api.model.feed.AssetsResponse
import com.torsarex.api.model.feed.Source
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClipResponse (
    var description: String,
    var tvRating: String?,
    var guidanceDescription: List<String>,
    var duration: Float = 0f,
    var assets: AssetsResponse
) : CommonContentResponse(modelType = Source.clip)
