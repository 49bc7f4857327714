/*
 * Reads and writes a SelectedViewOption as a JSON object with the string keys "query" and "value".
 * Both keys are parsed and written through one shared String adapter. If either key is missing, or
 * is present as JSON null, reading fails with a data exception, so no partial object is ever
 * built.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectedViewOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedViewOption>() {
    /**
     * The position of each key sets what selectName returns: 0 for "query", 1 for "value", and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")

    public override fun fromJson(reader: JsonReader): SelectedViewOption {
        reader.beginObject()
        var query: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "query", "query", reader
                )

                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__", "value", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Without skipValue, the unknown key's value, including any nested objects,
                    // would be read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence is checked only after endObject, so {"query":"a"} is read in full and then
        // fails on "value".
        return SelectedViewOption(
            query = query ?: throw Util.missingProperty("query", "query", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SelectedViewOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact output length: 21 characters for the prefix, 18 for the name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(")
        .append("SelectedViewOption").append(')').toString()
}
