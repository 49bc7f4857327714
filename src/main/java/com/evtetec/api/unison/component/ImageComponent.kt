/*
 * Pairs a type string with ImageData as an app.feed Component; both are required.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class ImageComponent(
    override val type: String,
    override val data: ImageData
) : Component<ImageData>
