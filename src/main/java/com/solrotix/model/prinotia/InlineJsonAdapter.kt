/*
 * Reads and writes Inline as a JSON object with keys action, title and icon, through one shared
 * nullable String adapter. Because Inline declares no defaults, fromJson needs no seen-key mask or
 * reflection: every field starts null, and a missing key simply leaves it null.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class InlineJsonAdapter(moshi: Moshi) : JsonAdapter<Inline>() {
    /**
     * Indices 0 to 2 in fromJson follow this key order.
     */
    private val options = JsonReader.Options.of("action", "title", "icon")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): Inline {
        reader.beginObject()

        var action: String? = null
        var title: String? = null
        var icon: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    //Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> action = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return Inline(
            action,
            title,
            icon)
    }

    /**
     * Null is rejected; otherwise all three keys are written every time, in options order.
     */
    override fun toJson(writer: JsonWriter, value: Inline?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("action")
        stringAdapter.toJson(writer, value.action)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)

        writer.endObject()
    }

    override fun toString(): String {
        // 28 is exactly the length of the built string: 21 + 6 + 1.
        val builder = StringBuilder(28)
        builder.append("GeneratedJsonAdapter(").append("Inline").append(')')
        return builder.toString()
    }
}
