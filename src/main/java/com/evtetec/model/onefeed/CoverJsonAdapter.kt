/*
 * Converts Cover to and from a JSON object with the keys "url", "placeholder" and "credit". All
 * three fields go through one nullable String adapter. Reading fills local variables key by key
 * and builds the Cover once the object ends.
 */
package com.evtetec.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoverJsonAdapter(moshi: Moshi) : JsonAdapter<Cover>() {
    /**
     * selectName returns 0, 1 or 2 in this order, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "placeholder", "credit")

    /**
     * Shared by all three fields, since each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "url"
    )

    override fun toJson(writer: JsonWriter, value: Cover?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value.placeholder)
        writer.name("credit")
        stringAdapter.toJson(writer, value.credit)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Cover {
        var url: String? = null
        var placeholder: String? = null
        var credit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                1 -> placeholder = stringAdapter.fromJson(reader)
                2 -> credit = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // feed do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key missing from the JSON leaves its field null here.
        return Cover(
            url = url,
            placeholder = placeholder,
            credit = credit
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Cover)"
    }
}
