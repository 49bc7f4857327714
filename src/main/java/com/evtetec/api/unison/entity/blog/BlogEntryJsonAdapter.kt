/*
 * Converts a BlogEntry to and from a JSON object keyed id, title and metadata. One adapter per
 * property is fetched from Moshi in the constructor and reused by both directions. id and metadata
 * are required and may not be null, while title is optional, so reading yields a BlogEntry only
 * when both required values were seen.
 */
package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlogEntryJsonAdapter(moshi: Moshi) : JsonAdapter<BlogEntry>() {

    /**
     * The index of each name here is the branch number selectName produces in fromJson, so
     * reordering the names requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
                                                                    "title",
                                                                    "metadata")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                                                                       emptySet(),
                                                                       "id")

    /**
     * Typed as nullable so a null title passes through in both directions.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                                                                            emptySet(),
                                                                            "title")

    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter<Metadata>(Metadata::class.java,
                                                                                emptySet(),
                                                                                "metadata")

    override fun fromJson(reader: JsonReader): BlogEntry {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var metadata: Metadata? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws immediately; if the key repeats, the last value wins.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                                                                                            "id",
                                                                                            reader)
                // No null check here: an explicit null and an absent key both leave title null.
                1 -> title = titleAdapter.fromJson(reader)
                2 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "metadata",
                        "metadata",
                        reader)
                -1 -> {
                    // Unknown keys are skipped with their values so extra fields in the input are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only after the whole object is read, since any order
        // of keys is accepted.
        return BlogEntry(id ?: throw Util.missingProperty("id",
                                                                    "id",
                                                                    reader),
                         title,
                         metadata ?: throw Util.missingProperty("metadata",
                                                                          "metadata",
                                                                          reader))
    }

    override fun toJson(writer: JsonWriter, value_: BlogEntry?) {
        // Every property below is written unconditionally, so a null entry is refused up front and
        // nullable values need a wrapping adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    /**
     * Capacity 31 equals the result length: 21 for the prefix, 9 for BlogEntry and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BlogEntry").append(')')
    }
}
