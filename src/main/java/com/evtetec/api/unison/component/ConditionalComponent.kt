/*
 * Pairs a component and its variant identifier with a condition, which JSON carries under the key
 * availableWhen.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.commerce.model.Condition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class ConditionalComponent(
    val component: Component<*>,
    val variantIdentifier: String,
    @Json(name = "availableWhen") val condition: Condition
)
