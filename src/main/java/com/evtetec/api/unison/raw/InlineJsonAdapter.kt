/*
 * Reads and writes Inline JSON objects with Moshi, using one string adapter for all three keys.
 * fromJson keeps the last value seen for each key and ignores unknown keys. Absent keys are left
 * null because Inline declares no defaults. toJson writes action, title and icon in that order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class InlineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Inline>() {
    /**
     * Indices 0 to 2 from selectName map to action, title and icon in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "title",
            "icon")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): Inline {
        var action: String? = null
        var title: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the value read earlier.
                0 -> action = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Inline(
            action = action,
            title = title,
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, inline: Inline?) {
        // Null input throws; wrapping with nullSafe() is the way to allow it.
        if (inline == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, inline.action)
        writer.name("title")
        stringAdapter.toJson(writer, inline.title)
        writer.name("icon")
        stringAdapter.toJson(writer, inline.icon)
        writer.endObject()
    }

    override fun toString(): String {
        // 28 is the length of "GeneratedJsonAdapter(Inline)".
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Inline").append(')')
        }
    }
}
