/*
 * Converts a catalog entry between JSON and objects, mapping the key "catalog" to metadata and
 * "features" to the feature list. Nested values go through the Metadata and
 * FeatureConfiguration-list adapters, which are obtained from Moshi once at construction, so
 * reading and writing hand each field down to them. Reading accepts keys in any order and ignores
 * unknown ones. Both fields must be present and non-null.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FeatureConfigurationCatalogEntryJsonAdapter(moshi: Moshi) :
        JsonAdapter<FeatureConfigurationCatalogEntry>() {
    /**
     * The order of names here fixes the selectName results handled in fromJson: 0 is "catalog" and
     * 1 is "features".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("catalog", "features")
    private val metadataAdapter: JsonAdapter<FeatureConfigurationCatalogEntry.Metadata> = moshi.adapter(
        FeatureConfigurationCatalogEntry.Metadata::class.java, emptySet(),
        "metadata")
    private val featureConfigurationsAdapter: JsonAdapter<List<FeatureConfiguration>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, FeatureConfiguration::class.java), emptySet(),
            "featureConfigurations")

    /**
     * Capacity 54 is the exact length of the result: 21 for the prefix, 32 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("FeatureConfigurationCatalogEntry")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FeatureConfigurationCatalogEntry {
        var metadata_: FeatureConfigurationCatalogEntry.Metadata? = null
        var featureConfigurations_: List<FeatureConfiguration>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A later duplicate key overwrites the earlier value. An explicit JSON null is
                // rejected here, while an absent key is rejected only after the loop ends.
                0 -> metadata_ = metadataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("metadata", "catalog", reader)
                1 -> featureConfigurations_ = featureConfigurationsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("featureConfigurations", "features", reader)
            }
        }
        reader.endObject()
        return FeatureConfigurationCatalogEntry(metadata_ ?: throw
            Util.missingProperty("metadata", "catalog", reader), featureConfigurations_ ?: throw
            Util.missingProperty("featureConfigurations", "features", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FeatureConfigurationCatalogEntry?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("catalog")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("features")
        featureConfigurationsAdapter.toJson(writer, value_.featureConfigurations)
        writer.endObject()
    }
}
