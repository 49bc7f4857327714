/*
 * Reads and writes ContentTypeBadge as a JSON object with icon and title, both handled by one
 * shared nullable String adapter.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentTypeBadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentTypeBadge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "icon")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContentTypeBadge").append(')') }
    /**
     * Both names are always written; a null badge is rejected and needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ContentTypeBadge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * No field is required: a missing key leaves its local null, a repeated key keeps the last
     * value, and an unknown key is skipped with its value, so {} yields ContentTypeBadge(null,
     * null).
     */
    override fun fromJson(reader: JsonReader): ContentTypeBadge {
        var icon: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options, 0 for icon and 1 for title.
            when (reader.selectName(options)) {
                0 -> icon = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentTypeBadge(
            icon = icon,
            title = title
        )
    }
}
