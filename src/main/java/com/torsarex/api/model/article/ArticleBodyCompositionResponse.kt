package com.torsarex.api.model.article

import com.torsarex.api.model.image.CompositionResponse
import com.squareup.moshi.JsonClass

/**
 * Content type starts as composition; a contentType key in decoded JSON overrides it.
 */
@JsonClass(generateAdapter = true)
data class ArticleBodyCompositionResponse(
        var composition: CompositionResponse? = null)
    : ArticleBodyPartResponse(ArticleBodyPartResponse.ContentType.composition)
