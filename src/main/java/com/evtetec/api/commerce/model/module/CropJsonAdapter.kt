/*
 * Reads and writes Crop as a JSON object with keys name, url and darkUrl through Moshi. fromJson
 * collects each known key into a local, skips unknown keys, and builds the Crop only after the
 * object closes, so key order in the input does not matter.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class CropJsonAdapter(moshi: Moshi) : JsonAdapter<Crop>() {
    /**
     * selectName returns the index of the matched key in this list, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "darkUrl")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val darkUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "darkUrl")

    override fun fromJson(reader: JsonReader): Crop {
        reader.beginObject()
        var name: String? = null
        var url: String? = null
        var darkUrl: String? = null
        while (reader.hasNext()) {
            // A key given with JSON null fails at once for name or url, while an absent key fails
            // only at the end in missingProperty; darkUrl accepts either.
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> url = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                2 -> darkUrl = darkUrlAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Crop(name ?: throw Util.missingProperty("name", "name", reader), url ?:
        throw Util.missingProperty("url", "url", reader), darkUrl)
    }

    override fun toJson(writer: JsonWriter, value: Crop?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("url")
        nameAdapter.toJson(writer, value.url)
        writer.name("darkUrl")
        darkUrlAdapter.toJson(writer, value.darkUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 26 is the exact result length: 21 for the prefix, 4 for Crop and 1 for the
        // parenthesis.
        val sb = StringBuilder(26)
        sb.append("GeneratedJsonAdapter(").append("Crop").append(')')
        return sb.toString()
    }
}
