/*
 * Reads and writes IdResponse with Moshi as a JSON object holding a single "id" entry; other names
 * are skipped on read, and only id is written.
 */
package com.torsarex.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IdResponse>() {
    /**
     * selectName yields 0 for "id" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): IdResponse {
        var id: String? = null
        var idSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null still counts as set and clears the default id.
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The IdResponse is built only after reading, so its default id is there to fall back on.
        val result = IdResponse()
        // Keep the default id when the JSON has no "id" entry.
        result.id = if (idSet) id else result.id
        return result
    }

    override fun toJson(writer: JsonWriter, value: IdResponse?) {
        if (value == null) {
            // Null values are refused here; the nullSafe wrapper handles them instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("IdResponse")
        append(')')
    }
}
