/*
 * Converts ContentTypeBadge to and from a JSON object with a single "icon" key, handing the string
 * to a String adapter obtained from Moshi. Unknown keys are skipped, a missing icon stays null,
 * and writing a null badge throws.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentTypeBadgeJsonAdapter(moshi: Moshi): JsonAdapter<ContentTypeBadge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon")
    private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    override fun toJson(writer: JsonWriter, value: ContentTypeBadge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ContentTypeBadge? {
        reader.beginObject()
        var icon: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "icon" and -1 for any other key, whose name and value are
            // both skipped so parsing moves on to the next key.
            when (reader.selectName(options)) {
                0 -> icon = iconAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentTypeBadge(
                icon
        )
    }

    /**
     * The capacity 38 is the exact length: 21 for the prefix, 16 for the name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContentTypeBadge").append(')')
    }
}
