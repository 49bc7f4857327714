/*
 * Reads and writes SourceModel as a JSON object with the keys "source" and "id". Each value goes
 * through an adapter fetched once from the Moshi instance when this adapter is built. Reading
 * first fills locals while scanning keys, then builds the object. id is applied afterwards because
 * it is not a constructor parameter.
 */
package com.torsarex.api.model.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SourceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SourceModel>() {
    /**
     * selectName returns a position in this list, so the 0 and 1 branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "id")

    private val sourceAdapter: JsonAdapter<Source> = moshi.adapter<Source>(Source::class.java, emptySet(),
        "source")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "id")

    override fun fromJson(reader: JsonReader): SourceModel {
        var source: Source? = null
        var id: String? = null
        // Separates an absent "id" from an explicit null: only when the key appeared does the
        // parsed value, even null, replace the instance's own id.
        var id_isSet = false
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins; a missing
        // "source" is caught only after the loop ends.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    source = sourceAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'source' was null at ${reader.path}")
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    id_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SourceModel(
            source = source ?: throw JsonDataException("Required property 'source' missing at ${reader.path}")
        )
        result.id = if (id_isSet) id else result.id
        return result
    }

    override fun toJson(writer: JsonWriter, value: SourceModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SourceModel)"
    }
}
