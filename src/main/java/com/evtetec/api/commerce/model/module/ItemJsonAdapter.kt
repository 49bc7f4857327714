/*
 * Maps Item to and from a JSON object whose title and subtitle keys are both required strings,
 * sharing one String adapter between the two. fromJson gathers values in any key order and checks
 * for missing keys only after endObject.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun fromJson(reader: JsonReader): Item {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indexes 0 and 1 follow the order in options; a JSON null for either key throws
                // at once.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> subtitle = titleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subtitle",
                                "subtitle", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key never appeared, missingProperty throws and names it; title is checked before
        // subtitle, so an object missing both reports title.
        return Item(title ?: throw Util.missingProperty("title", "title", reader), subtitle ?:
        throw Util.missingProperty("subtitle", "subtitle", reader))
    }

    override fun toJson(writer: JsonWriter, value: Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 matches the result length: 21 + 4 + 1.
        val sb = StringBuilder(26)
        sb.append("GeneratedJsonAdapter(").append("Item").append(')')
        return sb.toString()
    }
}
