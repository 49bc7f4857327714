package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The root FeatureConfigurationCatalogEntry data class.
 *
 */
@JsonClass(generateAdapter = true)
data class FeatureConfigurationCatalogEntry(
    @Json(name = "catalog")
    val metadata: Metadata,
    @Json(name = "features")
    val featureConfigurations: List<FeatureConfiguration>
) {
    /**
     * The metadata for the feature configuration catalog entry.
     *
     */
    @JsonClass(generateAdapter = true)
    data class Metadata(
        val updated: Date,
        val source: String
    )
}
