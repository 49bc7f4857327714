/*
 * Converts DetailTag to and from a JSON object with five optional fields. One nullable String
 * adapter handles the four text fields and a boxed Int adapter handles quantity. Reading fills
 * locals by option index and then calls the constructor directly, so no property is required.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetailTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color", "format", "quantity",
        "title", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "color")

    /**
     * javaObjectType selects the boxed Integer, so a JSON null reads as null instead of failing; a
     * fractional number such as 2.5 is rejected rather than rounded.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "quantity")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DetailTag").append(')') }
    /**
     * Writes all five names in options order; a null DetailTag throws unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DetailTag?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value.format)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DetailTag {
        var color: String? = null
        var format: String? = null
        var quantity: Int? = null
        var title: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 4 follow the options list: color, format, quantity, title, type.
            // Duplicates overwrite, and unknown names fall to -1 and are skipped with their value.
            when (reader.selectName(options)) {
                0 -> color = nullableStringAdapter.fromJson(reader)
                1 -> format = nullableStringAdapter.fromJson(reader)
                2 -> quantity = nullableIntAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DetailTag(
            color = color,
            format = format,
            quantity = quantity,
            title = title,
            type = type
        )
    }
}
