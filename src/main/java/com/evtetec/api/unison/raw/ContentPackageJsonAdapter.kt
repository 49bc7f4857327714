/*
 * Reads and writes ContentPackage as an object with a required "identifier" and an optional
 * "name". Two String adapters are kept per property, and only identifier is checked for null.
 * Parsing rejects a null identifier when it is read and a missing one after endObject. toJson
 * emits both names even when name is null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentPackageJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPackage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "name")

    private val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "identifier")

    /**
     * Same String type as identifierAdapter; a separate instance keeps the property name "name"
     * tied to it.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): ContentPackage? {
        var identifier: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identifier = identifierAdapter.fromJson(reader)
                    // Fails even when the object later supplies a valid identifier, since the
                    // check runs as soon as the member is read.
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                // Both JSON null and an absent member leave name as null.
                1 -> name = nameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when {
            // For {"name":"n"} parsing ends here with a missing-property error for "identifier".
            identifier == null -> throw Util.missingProperty("identifier", "identifier", reader)
            else -> ContentPackage(identifier, name)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: ContentPackage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value.identifier)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("ContentPackage").append(')').
            toString()
    }
}
