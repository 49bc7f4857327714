/*
 * Converts Crop to and from a JSON object with name, url and size. The two strings share one
 * nullable String adapter, and size goes through the Size adapter that Moshi resolves in the
 * constructor.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CropJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Crop>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "size")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableSizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java,
        emptySet(), "size")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Crop").append(')') }
    /**
     * All three names are written in a fixed order; a null Crop throws and must be handled by
     * wrapping with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Crop?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("size")
        nullableSizeAdapter.toJson(writer, value.size)
        writer.endObject()
    }

    /**
     * Every property is optional, so no mask or constructor lookup is needed: locals start null,
     * the last occurrence of a name wins, and the Crop is built directly with named arguments.
     */
    override fun fromJson(reader: JsonReader): Crop {
        var name: String? = null
        var url: String? = null
        var size: Size? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> size = nullableSizeAdapter.fromJson(reader)
                -1 -> {
                    // Drops any name not in options together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Crop(
            name = name,
            url = url,
            size = size
        )
    }
}
