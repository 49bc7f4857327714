/*
 * Reads and writes AvailabilityBadge with Moshi's streaming API, using one shared nullable string
 * adapter for both fields. Keys it does not know are skipped, and a missing key leaves its field
 * null. Writing always emits icon and then title.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailabilityBadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailabilityBadge>() {
    /**
     * The order fixes the indices: 0 is icon and 1 is title, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "icon")

    /**
     * If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AvailabilityBadge {
        var icon: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvailabilityBadge(
            icon = icon,
            title = title
        )
    }

    /**
     * A null badge throws; wrapping the adapter with nullSafe() is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value_: AvailabilityBadge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * A capacity of 39 is 21 prefix characters, plus 17 for "AvailabilityBadge", plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AvailabilityBadge").append(')') }
}
