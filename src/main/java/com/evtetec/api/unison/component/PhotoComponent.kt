/*
 * Pairs a type string with a PhotoData payload as a Component.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class PhotoComponent(
    override val type: String,
    override val data: PhotoData,
) : Component<PhotoData>
