/*
 * Reads and writes a Title as a single-key JSON object of the form {"title": string}. Unknown keys
 * are skipped, a missing or null "title" throws, and writing emits exactly that one key.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TitleJsonAdapter(moshi: Moshi) : JsonAdapter<Title>() {
    /**
     * With only one entry, selectName returns 0 for "title" and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    public override fun fromJson(reader: JsonReader): Title {
        reader.beginObject()
        var title: String? = null
        // An empty object {} passes through this loop untouched and then fails the
        // missing-property check below.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Title(
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, title: Title?) {
        if (title == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, title.title)
        writer.endObject()
    }

    /**
     * 27 is the exact output length: 21 for the prefix, 5 for "Title" and 1 for ')'.
     */
    public override fun toString(): String = StringBuilder(27)
        .append("GeneratedJsonAdapter(")
        .append("Title")
        .append(')')
        .toString()
}
