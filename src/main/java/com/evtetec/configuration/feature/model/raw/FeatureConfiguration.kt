/*
 * Models one feature: an identifier, an optional condition and its variants, mapped to JSON
 * through Moshi.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.api.commerce.model.Condition
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureConfiguration(
    val identifier: String,
    val condition: Condition?,
    val variants: List<Variant<*>>
) {
    sealed interface Variant<V>
}
