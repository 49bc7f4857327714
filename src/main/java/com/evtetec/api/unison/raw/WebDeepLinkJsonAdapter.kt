/*
 * Reads and writes WebDeepLink as a JSON object with one optional link key. No field is required,
 * so fromJson never fails for a missing key, and an empty object gives a WebDeepLink with a null
 * link.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebDeepLinkJsonAdapter(moshi: Moshi) : JsonAdapter<WebDeepLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val linkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): WebDeepLink {
        reader.beginObject()
        var link: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated link key keeps the last value seen.
                    link = linkAdapter.fromJson(reader)
                }
                -1 -> {
                    // Other keys are skipped, name then value, so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WebDeepLink(
            link = link
        )
    }

    /**
     * A null WebDeepLink throws; a null link is handed to the writer.
     */
    override fun toJson(writer: JsonWriter, value: WebDeepLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        linkAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(33)
        .append("GeneratedJsonAdapter(")
        .append("WebDeepLink")
        .append(')')
        .toString()
}
