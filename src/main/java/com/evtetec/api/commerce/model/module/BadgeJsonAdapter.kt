/*
 * Reads and writes Badge as a JSON object with the single key icon, which must be present with a
 * non-null string; other keys are skipped.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Badge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * 27 = 21 for the prefix + 5 for Badge + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Badge").append(')')
    }

    /**
     * For {"icon": null}, unexpectedNull fires while reading. For {} or {"other": 1}, the loop
     * finishes without a value and missingProperty fires after endObject. If icon repeats, the
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): Badge {
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (icon == null) {
            throw Util.missingProperty("icon", "icon", reader)
        }

        return Badge(
            icon = icon
        )
    }

    /**
     * Writes only the icon key. A null Badge throws NullPointerException, so nullable callers must
     * use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Badge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        this.stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

}
