/*
 * Reads and writes Content as a JSON object with a required "id" and an optional "type". fromJson
 * walks the members, fails at once if "id" is JSON null, ignores unknown names, and after the
 * object closes fails if "id" never appeared. toJson always writes both names, with type going
 * through its own adapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun fromJson(reader: JsonReader): Content? {
        var id: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // A null id is rejected as soon as it is read, even if an earlier "id" member
                    // held a value, because the variable is overwritten first.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // No null check, so {"id":"x","type":null} and {"id":"x"} both give type = null.
                1 -> type = typeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when {
            // An object such as {"type":"t"} ends here with a missing-property error naming "id"
            // and the reader path.
            id == null -> throw Util.missingProperty("id", "id", reader)
            else -> Content(id, type)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: Content?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(29).append("GeneratedJsonAdapter(").append("Content").append(')').
            toString()
    }
}
