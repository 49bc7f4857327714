/*
 * Pairs a type string with InlineWebViewData as an app.feed Component; neither may be null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class InlineWebViewComponent(
    override val type: String,
    override val data: InlineWebViewData
) : Component<InlineWebViewData>
