/*
 * Converts between JSON and RequestTypeContainer, mapping the JSON key type to the property
 * actual. Decoding the method itself is left to the RequestType adapter from the shared Moshi
 * instance. This adapter only unwraps and checks the surrounding object.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestTypeContainerJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTypeContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val requestTypeAdapter: JsonAdapter<RequestType> =
        moshi.adapter(RequestType::class.java, emptySet(), "actual")

    override fun fromJson(reader: JsonReader): RequestTypeContainer {
        var actual: RequestType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    actual = this.requestTypeAdapter.fromJson(reader)
                    // Errors name the property actual_ and the JSON key type. An explicit null
                    // fails here.
                    if (actual == null) throw Util.unexpectedNull("actual_", "type", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This fires when the object has no type key, for example one holding only a method key,
        // which is skipped above.
        if (actual == null) throw Util.missingProperty("actual_", "type", reader)
        return RequestTypeContainer(actual)
    }

    override fun toJson(writer: JsonWriter, value_: RequestTypeContainer?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The key written is type, not actual, so fromJson can read the output back.
        writer.name("type")
        this.requestTypeAdapter.toJson(writer, value_.actual)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(42).apply {
        append("GeneratedJsonAdapter")
        append("(").append("RequestTypeContainer")
        append(')')
    }.toString()
}
