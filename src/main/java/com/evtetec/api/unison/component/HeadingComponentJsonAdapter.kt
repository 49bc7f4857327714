/*
 * Moshi adapter for HeadingComponent as a JSON object with the keys type and data; data is parsed
 * by the Heading adapter from the Moshi instance. Both values are required, so there is no default
 * mask and fromJson always calls the constructor directly. An explicit null throws the
 * unexpected-null error, and an absent key throws the missing-property error.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeadingComponentJsonAdapter(moshi: Moshi) : JsonAdapter<HeadingComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val headingAdapter: JsonAdapter<Heading> = moshi.adapter(Heading::class.java, emptySet(), "data")
    public override fun fromJson(reader: JsonReader): HeadingComponent {
        var type: String? = null
        var data: Heading? = null
        reader.beginObject()
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and an
        // unknown key is skipped together with its whole value, nested objects included.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> data = headingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (type == null)
            throw Util.missingProperty("type", "type", reader)
        if (data == null)
            throw Util.missingProperty("data_", "data", reader)

        return HeadingComponent(
            type = type,
            data = data
        )
    }

    /**
     * A null value is rejected here rather than written; a nullable HeadingComponent needs the
     * nullSafe wrapper that the message names.
     */
    public override fun toJson(writer: JsonWriter, value_: HeadingComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        headingAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Capacity 38 matches the output: 21 prefix characters, 16 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HeadingComponent").append(')')
    }
}
