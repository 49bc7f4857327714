/*
 * Maps a Blog to and from a JSON object with the keys id, title and metadata. Adapters for each
 * property come from Moshi once, at construction. fromJson accepts the keys in any order, ignores
 * unknown ones and checks after closing the object that id and metadata were present and non-null;
 * toJson writes all three keys in a fixed order.
 */
package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlogJsonAdapter(moshi: Moshi) : JsonAdapter<Blog>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, which the when branches in fromJson
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
                                                                    "title",
                                                                    "metadata")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                                                                       emptySet(),
                                                                       "id")

    /**
     * Nullable because Blog.title may be null; the other two adapters are non-null.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                                                                            emptySet(),
                                                                            "title")

    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter<Metadata>(Metadata::class.java,
                                                                                emptySet(),
                                                                                "metadata")

    override fun fromJson(reader: JsonReader): Blog {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var metadata: Metadata? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id fails here with the reader's position, rather than later as
                // a missing property.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                                                                                            "id",
                                                                                            reader)
                // Null results are kept, so title may end up null whether it was null or absent.
                1 -> title = titleAdapter.fromJson(reader)
                2 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "metadata",
                        "metadata",
                        reader)
                -1 -> {
                    // Skipping name and value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The null checks on id and metadata turn an absent key into an exception naming the
        // property.
        return Blog(id ?: throw Util.missingProperty("id", "id", reader),
                    title,
                    metadata ?: throw Util.missingProperty("metadata", "metadata", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Blog?) {
        // Null is rejected because the object written below always contains all three keys.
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
     * 26 is exactly 21 prefix characters, 4 for Blog and 1 parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Blog").append(')')
    }
}
