/*
 * Converts ItemWidth to and from a JSON object with keys "value" and "unit", using a boxed Float
 * adapter and a String adapter from Moshi. Keys may arrive in any order; unknown ones are skipped
 * and missing ones stay null.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemWidthJsonAdapter(moshi: Moshi): JsonAdapter<ItemWidth>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")
    /**
     * javaObjectType selects java.lang.Float, so the adapter's result fits the nullable Float
     * property.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "value")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "unit")

    override fun toJson(writer: JsonWriter, value: ItemWidth?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ItemWidth? {
        reader.beginObject()
        var value: Float? = null
        var unit: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys are matched by name, not position, so {"unit":"dp","value":12} gives
                // ItemWidth(12.0f, "dp").
                0 -> value = floatAdapter.fromJson(reader)
                1 -> unit = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ItemWidth(
                value,
                unit
        )
    }

    /**
     * The capacity is 31: 21 for the prefix, 9 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ItemWidth").append(')')
    }
}
