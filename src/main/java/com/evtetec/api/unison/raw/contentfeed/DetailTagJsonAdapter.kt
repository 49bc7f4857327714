/*
 * Maps DetailTag to and from a flat JSON object with six keys. One shared String adapter handles
 * the five string fields, and a boxed Integer adapter handles quantity. fromJson collects values
 * into nullable locals in any key order and builds the tag once the object ends, while toJson
 * names the keys in a fixed order.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailTagJsonAdapter(moshi: Moshi): JsonAdapter<DetailTag>() {
    /**
     * The order of these names fixes the indices 0 to 5 that fromJson matches on, so adding or
     * reordering a key means updating both places.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("format", "quantity", "title", "type", "color", "dateFormat")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "format")
    /**
     * javaObjectType picks java.lang.Integer rather than primitive int, which matches the nullable
     * quantity.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    override fun toJson(writer: JsonWriter, value: DetailTag?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("format")
        stringAdapter.toJson(writer, value.format)
        writer.name("quantity")
        integerAdapter.toJson(writer, value.quantity)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("dateFormat")
        stringAdapter.toJson(writer, value.dateFormat)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DetailTag? {
        reader.beginObject()
        var format: String? = null
        var quantity: Int? = null
        var title: String? = null
        var type: String? = null
        var color: String? = null
        var dateFormat: String? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, and a key that never
            // appears leaves its field null.
            when (reader.selectName(options)) {
                0 -> format = stringAdapter.fromJson(reader)
                1 -> quantity = integerAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader)
                4 -> color = stringAdapter.fromJson(reader)
                5 -> dateFormat = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DetailTag(
                format,
                quantity,
                title,
                type,
                color,
                dateFormat
        )
    }

    /**
     * The capacity 31 is the exact length: 21 for the prefix, 9 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DetailTag").append(')')
    }
}
