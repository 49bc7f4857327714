/*
 * Converts between a JSON object with one required string key, "identifier", and
 * EntityLayout.Section.DataSource.Custom. fromJson rejects the object when "identifier" is null or
 * absent, and skips every other key. toJson writes only that key.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntityLayout_Section_DataSource_CustomJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.DataSource.Custom>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.DataSource.Custom? {
        reader.beginObject()
        var identifier: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "identifier" fails immediately, before the rest of the
                    // object is read.
                    identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
                            "identifier", reader)
                }
                -1 -> {
                    // Extra keys are tolerated: {"identifier":"a","x":2} produces Custom("a").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs after endObject, so {} fails only once the whole object has
        // been consumed.
        return EntityLayout.Section.DataSource.Custom(
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader)
        )
    }

    override fun toJson(writer: JsonWriter, custom: EntityLayout.Section.DataSource.Custom?) {
        // Null values are refused; wrap with nullSafe() to write them.
        if (custom == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, custom.identifier)
        writer.endObject()
    }

    override fun toString(): String {
        // 60 is 21 characters for "GeneratedJsonAdapter(", 38 for the class path and 1 for ")".
        return buildString(60) {
            append("GeneratedJsonAdapter(")
            append("EntityLayout.Section.DataSource.Custom")
            append(')')
        }
    }
}
