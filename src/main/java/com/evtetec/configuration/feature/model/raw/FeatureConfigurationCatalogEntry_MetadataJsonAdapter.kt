/*
 * Reads and writes the catalog metadata object, whose keys "updated" and "source" match the
 * property names. The Moshi instance must supply an adapter for java.util.Date, and that adapter
 * defines the date's JSON format. The adapter lookup happens at construction. Unknown keys are
 * skipped, and both values are required and non-null.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class FeatureConfigurationCatalogEntry_MetadataJsonAdapter(moshi: Moshi) :
        JsonAdapter<FeatureConfigurationCatalogEntry.Metadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updated", "source")
    private val updatedAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "updated")
    private val sourceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")

    /**
     * 63 is 21 for the prefix, plus 41 for the dotted class name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("FeatureConfigurationCatalogEntry.Metadata")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FeatureConfigurationCatalogEntry.Metadata {
        var updated_: Date? = null
        var source_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once. A key that never appears leaves the local
                // variable null, so missingProperty throws after endObject.
                0 -> updated_ = updatedAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("updated", "updated", reader)
                1 -> source_ = sourceAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("source", "source", reader)
            }
        }
        reader.endObject()
        return FeatureConfigurationCatalogEntry.Metadata(updated_ ?: throw
            Util.missingProperty("updated", "updated", reader), source_ ?: throw
            Util.missingProperty("source", "source", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FeatureConfigurationCatalogEntry.Metadata?) {
        // A null input throws here; wrapping the adapter with nullSafe() makes it write JSON null
        // instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("updated")
        updatedAdapter.toJson(writer, value_.updated)
        writer.name("source")
        sourceAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
