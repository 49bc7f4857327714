/*
 * Converts ImageComponent to and from a JSON object with the keys type and data, and hands data to
 * the ImageData adapter obtained from moshi. Both keys are required and neither may be null. A
 * null value fails at its key, while a missing key fails only once the whole object has been read.
 * Other keys are skipped, and the last of any duplicate keys wins.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class ImageComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ImageComponent>() {
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ImageComponent").append(')')
    }

    /**
     * Index 0 is type and 1 is data, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "type")

    private val dataAdapter: JsonAdapter<ImageData> = moshi.adapter(ImageData::class.java,
            kotlin.collections.emptySet(), "data")

    public override fun fromJson(reader: JsonReader): ImageComponent {
        var type: String? = null
        var data: ImageData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required checks run, so a missing-key failure happens
        // with the reader already past this object.
        reader.endObject()
        return ImageComponent(
            type ?: throw Util.missingProperty("type", "type", reader),
            data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Rejects a null ImageComponent outright; callers that need null output must wrap this adapter
     * with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: ImageComponent?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
