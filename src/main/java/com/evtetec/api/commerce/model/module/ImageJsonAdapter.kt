/*
 * Converts Image to and from a JSON object with keys crops and accessibilityCaption through Moshi,
 * using a list adapter built from the Crop element type for crops. Unknown keys are skipped, and
 * both keys may be absent on input.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("crops",
            "accessibilityCaption")

    /**
     * Types.newParameterizedType builds the List<Crop> type at runtime so Moshi can look up the
     * Crop adapter for each element.
     */
    private val cropsAdapter: JsonAdapter<List<Crop>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Crop::class.java), emptySet(),
            "crops")

    private val accessibilityCaptionAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "accessibilityCaption")

    override fun fromJson(reader: JsonReader): Image {
        reader.beginObject()
        var crops: List<Crop>? = null
        var accessibilityCaption: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for crops throws, whereas an absent crops key falls through to
                // the empty list below.
                0 -> crops = cropsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crops",
                        "crops", reader)
                1 -> accessibilityCaption = accessibilityCaptionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The adapter supplies the empty-list fallback itself instead of relying on the
        // constructor default.
        return Image(crops ?: emptyList(), accessibilityCaption)
    }

    override fun toJson(writer: JsonWriter, value: Image?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("crops")
        cropsAdapter.toJson(writer, value.crops)
        writer.name("accessibilityCaption")
        accessibilityCaptionAdapter.toJson(writer, value.accessibilityCaption)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 is the exact length of the result: 21 + 5 + 1.
        val sb = StringBuilder(27)
        sb.append("GeneratedJsonAdapter(").append("Image").append(')')
        return sb.toString()
    }
}
