/*
 * Maps ImageGroup to a JSON object whose only key is "logo", passing the nested value to a
 * Thumbnail adapter taken from Moshi.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageGroupJsonAdapter(moshi: Moshi): JsonAdapter<ImageGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("logo")
    private val logoAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java, emptySet(), "logo")

    override fun toJson(writer: JsonWriter, value: ImageGroup?) {
        // toJson throws rather than writing anything for a null group.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("logo")
        logoAdapter.toJson(writer, value.logo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ImageGroup? {
        reader.beginObject()
        var logo: Thumbnail? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped, and when "logo" is absent the group is still built with a
            // null logo, so an empty object {} gives ImageGroup(null).
            when (reader.selectName(options)) {
                0 -> logo = logoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageGroup(
                logo
        )
    }

    /**
     * The capacity is 32: 21 for the prefix, 10 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ImageGroup").append(')')
    }
}
