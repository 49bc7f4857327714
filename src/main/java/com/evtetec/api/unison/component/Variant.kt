package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

/**
 * The data of a "variants" component: the conditional components to choose from, and the
 * identifier of the one to show when no condition holds.
 */
@JsonClass(generateAdapter = true)
data class Variant(
    val defaultVariant: String,
    val variantComponents: List<ConditionalComponent>
)
