/*
 * Reads and writes Link JSON objects through Moshi. One boxed Int adapter is shared by start and
 * length, and a string adapter handles url. Every field is nullable with no default, so fromJson
 * builds Link directly from the keys that appeared, leaving the rest null and skipping names
 * outside the options table. toJson emits start, length and url in that order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class LinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Link>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "url")

    /**
     * The boxed Int lets start and length be read as null; the "start" label also covers length.
     */
    private val integerAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "start")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Link {
        var start: Int? = null
        var length: Int? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The value must be a JSON number that fits an Int, or the Int adapter throws.
                0 -> start = integerAdapter.fromJson(reader)
                1 -> length = integerAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Link(
            start = start,
            length = length,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, link: Link?) {
        // Null input throws; nullSafe() is needed to write a null Link.
        if (link == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        integerAdapter.toJson(writer, link.start)
        writer.name("length")
        integerAdapter.toJson(writer, link.length)
        writer.name("url")
        stringAdapter.toJson(writer, link.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 is the length of "GeneratedJsonAdapter(Link)".
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Link").append(')')
        }
    }
}
