/*
 * Converts an Origin to and from a JSON object with optional name and logo string members,
 * decoding and encoding both through one string adapter taken from the Moshi instance.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OriginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Origin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "logo")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun fromJson(
        reader: JsonReader
    ): Origin {
        var name: String? = null
        var logo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key within options, so the order of names there
            // must match these branches. A repeated key overwrites its earlier value, and -1 marks
            // an unknown key whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> logo = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Origin(
            name = name,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value_: Origin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)

        writer.endObject()
    }

    /**
     * The capacity of 28 is the exact length: 21 characters of prefix, 6 for Origin and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Origin").append(')')
    }
}
