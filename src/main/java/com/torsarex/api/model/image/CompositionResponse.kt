/*
 * Describes an image composition with a default for every field, so a no-argument instance exists,
 * and passes Source.composition to the CommonContentResponse constructor.
 */
package com.torsarex.api.model.image

import com.torsarex.Mockable
import com.torsarex.api.model.CommonContentResponse
import com.torsarex.api.model.feed.Source
import com.squareup.moshi.JsonClass

@Mockable
@JsonClass(generateAdapter = true)
data class CompositionResponse(
    var description: String? = null,
    var count: Int = 0,
    var images: List<ImageResponse> = emptyList(),
    var isMagazineCover: Boolean = false
) : CommonContentResponse(Source.composition)
