/*
 * Converts AvailabilityBadge to and from a JSON object with a single icon key, using Moshi's
 * String adapter. Decoding skips unknown keys and leaves icon null when the key is absent or holds
 * null. Encoding always writes the icon key.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailabilityBadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailabilityBadge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon")

    private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AvailabilityBadge").append(')')
    }

    override fun fromJson(reader: JsonReader): AvailabilityBadge {
        var icon: String? = null
        reader.beginObject()

        // icon has no default, so an absent key and a null value both give null and no mask or
        // reflected constructor is needed. A repeated icon key keeps the last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> icon = iconAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AvailabilityBadge(
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, badge: AvailabilityBadge?) {
        if (badge == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, badge.icon)
        writer.endObject()
    }
}
