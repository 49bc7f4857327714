/*
 * Maps Contributor to and from a six-member JSON object. "contribution" and "name" are required: a
 * JSON null for either throws when it is read, and an absent one throws after the object closes.
 * The four other members may be null or absent. "creator" is delegated to the Moshi instance's
 * adapter for Content, so nested parsing and its errors come from there. toJson writes all six
 * names in declaration order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContributorJsonAdapter(moshi: Moshi) : JsonAdapter<Contributor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contribution", "name",
            "affiliation", "creator", "url", "image")

    /**
     * Shared by the two required properties; the null checks after each read, not the adapter,
     * enforce that they are present.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "contribution")

    /**
     * The same String type as stringAdapter; it is used for affiliation, url and image, whose
     * nulls are kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "affiliation")

    private val contentAdapter: JsonAdapter<Content> = moshi.adapter(Content::class.java,
            emptySet(), "creator")

    override fun fromJson(reader: JsonReader): Contributor? {
        var contribution: String? = null
        var name: String? = null
        var affiliation: String? = null
        var creator: Content? = null
        var url: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contribution = stringAdapter.fromJson(reader)
                    if (contribution == null) {
                        throw Util.unexpectedNull("contribution", "contribution", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> affiliation = nullableStringAdapter.fromJson(reader)
                // Nested objects go through the Content adapter, so an invalid creator object
                // fails with that adapter's error, with this reader's path.
                3 -> creator = contentAdapter.fromJson(reader)
                4 -> url = nullableStringAdapter.fromJson(reader)
                5 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"n","url":"u"} parsing fails here on "contribution" before "name" is
        // checked.
        if (contribution == null) {
            throw Util.missingProperty("contribution", "contribution", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return Contributor(contribution, name, affiliation, creator, url, image)
    }

    override fun toJson(writer: JsonWriter, `value`: Contributor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contribution")
        stringAdapter.toJson(writer, value.contribution)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("affiliation")
        // For null optional properties the writer gets a JSON null; whether the name is written
        // out depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.affiliation)
        writer.name("creator")
        contentAdapter.toJson(writer, value.creator)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("Contributor").append(')').
            toString()
    }
}
