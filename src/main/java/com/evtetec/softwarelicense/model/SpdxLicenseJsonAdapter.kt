package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpdxLicenseJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<SpdxLicense>() {
    /**
     * Indices 0, 1 and 2 map to identifier, name and url in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "name", "url")
    private val identifierAdapter: com.squareup.moshi.JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "identifier")

    override fun fromJson(reader: JsonReader): SpdxLicense {
        var identifier: String? = null
        var name: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = identifierAdapter.fromJson(reader)
                1 -> name = identifierAdapter.fromJson(reader)
                2 -> url = identifierAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped whole, first the name and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SpdxLicense(identifier = identifier, name = name, url = url)
    }

    override fun toJson(writer: JsonWriter, value: SpdxLicense?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value.identifier)
        writer.name("name")
        identifierAdapter.toJson(writer, value.name)
        writer.name("url")
        identifierAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length: 21 for the prefix, 11 for the class name and 1 for the
        // parenthesis.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("SpdxLicense").append(')').toString()
    }
}
