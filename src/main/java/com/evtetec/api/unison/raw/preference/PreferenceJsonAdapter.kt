/*
 * Converts a Preference to and from a JSON object whose keys "id" and "type" are both required.
 * Reading matches each name to its index in options and passes the value to the String or
 * PreferenceType adapter taken from Moshi at construction. Writing emits both keys in that order.
 * Unknown keys are skipped, so extra fields never fail a read.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<Preference>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val typeAdapter: JsonAdapter<PreferenceType> = moshi.adapter(
            PreferenceType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Preference {
        var id: String? = null
        var type: PreferenceType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, without waiting for the end of the
                // object; a repeated key overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, which fails here with a
        // missing-property error rather than a null-value one.
        return Preference(id
                ?: throw Util.missingProperty("id", "id", reader), type
                ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter, preference: Preference?) {
        if (preference == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, preference.id)
        writer.name("type")
        typeAdapter.toJson(writer, preference.type)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 10 for
        // "Preference" and 1 for ")".
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("Preference").append(')')
        }
    }
}
