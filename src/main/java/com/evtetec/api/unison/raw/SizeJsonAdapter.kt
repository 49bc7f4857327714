/*
 * Maps a Size to and from a JSON object with optional integer width and height, leaving absent or
 * null members null and skipping unknown keys.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Size>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    /**
     * javaObjectType requests the boxed Integer adapter so that null can pass through; this single
     * adapter serves both width and height.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "width")

    override fun fromJson(
        reader: JsonReader
    ): Size {
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The options order, width then height, matches branches 0 and 1; a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> width = integerAdapter.fromJson(reader)
                1 -> height = integerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Size(
            width = width,
            height = height
        )
    }

    /**
     * Both members are always named; the writer's null setting decides whether null ones appear.
     */
    override fun toJson(writer: JsonWriter, value_: Size?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        integerAdapter.toJson(writer, value_.width)

        writer.name("height")
        integerAdapter.toJson(writer, value_.height)

        writer.endObject()
    }

    /**
     * 26 = 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Size").append(')')
    }
}
