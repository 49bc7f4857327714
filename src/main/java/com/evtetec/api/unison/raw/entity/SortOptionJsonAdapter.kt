/*
 * Converts SortOption to and from a JSON object with the keys "text" and "value", and one String
 * adapter serves both fields. toJson always writes both keys in that order. fromJson reads the
 * keys in any order and skips unknown ones, so a missing key leaves its field null.
 */
package com.evtetec.api.unison.raw.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SortOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SortOption>() {

    /**
     * Index 0 is "text" and index 1 is "value"; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "text")

    override fun toJson(writer: JsonWriter, value: SortOption?) {
        // A null SortOption throws; callers that may hold null must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SortOption {
        reader.beginObject()

        var text: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that branch discards the
            // unknown key.
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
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

    override fun toString(): String = (StringBuilder(32).append("GeneratedJsonAdapter(")
        .append("SortOption")
        .append(')')).toString()
}
