/*
 * Reads and writes Icon as a JSON object with the keys title and icon. fromJson accepts both keys
 * in any order and ignores unknown ones, then builds the Icon. title may be absent or null, while
 * icon must be present and non-null. toJson writes title and then icon.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class IconJsonAdapter(moshi: Moshi) : JsonAdapter<Icon>() {
    public override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Icon").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("title", "icon")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "title")

    private val iconAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "icon")

    public override fun fromJson(reader: JsonReader): Icon {
        var title: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                // A JSON null for icon fails right at that key, before the rest of the object is
                // read.
                1 -> icon = iconAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("icon", "icon", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no icon key appeared at all, as in {"title":"x"}, the missingProperty check inside
        // this call throws once the object has been closed.
        return Icon(
            title,
            icon ?: throw Util.missingProperty("icon", "icon", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Icon?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
