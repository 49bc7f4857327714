/*
 * Category record with optional title, id and assets, all defaulting to null.
 */
package com.torsarex.api.model.application

import com.torsarex.api.model.feed.AssetsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    var title: String? = null,
    var id: String? = null,
    var assets: AssetsResponse? = null
)
