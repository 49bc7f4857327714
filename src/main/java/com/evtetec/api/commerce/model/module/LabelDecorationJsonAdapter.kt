/*
 * Reads and writes LabelDecoration as a JSON object with keys start, length, url, style and value
 * through Moshi. One Int adapter serves both required integer keys, and one nullable String
 * adapter serves all three optional string keys. fromJson collects values in any order, skips
 * unknown keys, and checks the required ones after the object is closed.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class LabelDecorationJsonAdapter(moshi: Moshi) : JsonAdapter<LabelDecoration>() {
    /**
     * The position of each key here is the index selectName returns, matching branches 0 to 4 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "url", "style", "value")

    private val startAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "start")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): LabelDecoration {
        reader.beginObject()
        var start: Int? = null
        var length: Int? = null
        var url: String? = null
        var style: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // start and length reject an explicit JSON null immediately; the string keys treat
                // null and absence the same.
                0 -> start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> length = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length", reader)
                2 -> url = stringAdapter.fromJson(reader)
                3 -> style = stringAdapter.fromJson(reader)
                4 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"start": 3} ends here with start 3 and length still null, so
        // missingProperty throws for length.
        return LabelDecoration(start ?: throw Util.missingProperty("start", "start", reader), length ?: throw Util.missingProperty("length", "length", reader), url, style, value)
    }

    override fun toJson(writer: JsonWriter, value: LabelDecoration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        startAdapter.toJson(writer, value.start)
        writer.name("length")
        startAdapter.toJson(writer, value.length)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("style")
        stringAdapter.toJson(writer, value.style)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact result length: 21 + 15 + 1.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("LabelDecoration").append(')')
        return sb.toString()
    }
}
