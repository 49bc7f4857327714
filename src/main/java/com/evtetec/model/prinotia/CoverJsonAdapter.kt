/*
 * Converts Cover to and from a JSON object with the keys url, placeholder and credit, reading all
 * three through a single nullable String adapter. A missing key leaves its field null.
 */
package com.evtetec.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoverJsonAdapter(moshi: Moshi) : JsonAdapter<Cover>() {
    /**
     * selectName maps these keys to 0, 1 and 2 in this order, and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "placeholder", "credit")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "url")

    override fun fromJson(reader: JsonReader): Cover {
        reader.beginObject()
        var url: String? = null
        var placeholder: String? = null
        var credit: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                1 -> placeholder = stringAdapter.fromJson(reader)
                2 -> credit = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skips an unrecognised name together with its value so the loop resumes at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Cover(url, placeholder, credit)
    }

    override fun toJson(writer: JsonWriter, value_: Cover?) {
        // A null Cover cannot be written here; wrapping the adapter with nullSafe() writes JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value_.placeholder)
        writer.name("credit")
        stringAdapter.toJson(writer, value_.credit)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(27).append("GeneratedJsonAdapter(").append("Cover").append(')').toString()
}
