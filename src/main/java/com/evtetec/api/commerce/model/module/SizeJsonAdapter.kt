package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Size>() {
    /**
     * Index 0 from selectName means "height". Any other key gives -1 and is skipped with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "height")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Size").append(')')
    }

    override fun fromJson(reader: JsonReader): Size {
        var height: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    height = intAdapter.fromJson(reader)
                    // An explicit null fails here, while an absent key fails after endObject
                    // below.
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (height == null) {
            throw Util.missingProperty("height", "height", reader)
        }

        return Size(
            height = height
        )
    }

    override fun toJson(writer: JsonWriter, value_: Size?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        this.intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

}
