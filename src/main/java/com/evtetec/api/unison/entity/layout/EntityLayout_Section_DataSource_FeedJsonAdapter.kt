/*
 * Converts between a JSON object with one required string key, "url", and
 * EntityLayout.Section.DataSource.Feed. Reading fails if "url" is null or missing, and other keys
 * are skipped. Writing emits just that key.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntityLayout_Section_DataSource_FeedJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.DataSource.Feed>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.DataSource.Feed? {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // {"url":null} throws here. A repeated "url" key keeps the last non-null
                    // value.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                -1 -> {
                    // Unknown names are skipped with their values, so {"url":"u","x":{}} produces
                    // Feed("u").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, url is still null and missingProperty aborts the read.
        return EntityLayout.Section.DataSource.Feed(
                url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, feed: EntityLayout.Section.DataSource.Feed?) {
        // Writing a null Feed throws; nullSafe() is required for nullable values.
        if (feed == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, feed.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 58 is 21 characters for "GeneratedJsonAdapter(", 36 for the class path and 1 for ")".
        return buildString(58) {
            append("GeneratedJsonAdapter(")
            append("EntityLayout.Section.DataSource.Feed")
            append(')')
        }
    }
}
