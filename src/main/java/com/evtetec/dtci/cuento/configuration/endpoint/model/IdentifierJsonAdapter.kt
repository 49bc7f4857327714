/*
 * Converts between JSON and Identifier, an object whose only read and written key is name. Reading
 * keeps the last name seen and skips all other keys. It fails when name is null or absent, so
 * every Identifier returned holds a string.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdentifierJsonAdapter(moshi: Moshi) : JsonAdapter<Identifier>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Identifier {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    // An explicit null name fails here, before the missing-property check below is
                    // reached.
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only when no name key appeared at all, for example with an empty object.
        if (name == null) throw Util.missingProperty("name", "name", reader)
        return Identifier(name)
    }

    override fun toJson(writer: JsonWriter, value_: Identifier?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(32).apply {
        append("GeneratedJsonAdapter")
        append("(").append("Identifier")
        append(')')
    }.toString()
}
