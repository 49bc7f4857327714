/*
 * Reads and writes SourceConfigManagement as a JSON object whose single "url" key is required. An
 * explicit null fails with unexpectedNull as soon as it is read, and a missing key fails with
 * missingProperty after the object closes. Unknown keys are skipped, and toJson writes exactly the
 * url key.
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SourceConfigManagementJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<SourceConfigManagement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val urlAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    override fun fromJson(reader: JsonReader): SourceConfigManagement {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Needed because selectName leaves an unmatched name unread; e.g.
                    // {"url":"x","type":"git"} yields a url of x.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SourceConfigManagement(url = url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value: SourceConfigManagement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
        // parenthesis.
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("SourceConfigManagement").append(')').toString()
    }
}
