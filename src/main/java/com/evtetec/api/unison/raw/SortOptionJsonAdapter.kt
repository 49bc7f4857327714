/*
 * Maps a SortOption to and from a JSON object with optional string members text and value, which
 * share one string adapter. Unknown keys are skipped when reading.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SortOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SortOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * Neither member is required, so {} decodes to SortOption(null, null) instead of failing.
     */
    override fun fromJson(
        reader: JsonReader
    ): SortOption {
        var text: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SortOption(
            text = text,
            value = value
        )
    }

    /**
     * A null SortOption throws NullPointerException, so callers that need null output must use the
     * adapter's nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: SortOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)

        writer.name("value")
        stringAdapter.toJson(writer, value_.value)

        writer.endObject()
    }

    /**
     * 32 = 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SortOption").append(')')
    }
}
