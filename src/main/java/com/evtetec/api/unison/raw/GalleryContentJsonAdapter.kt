/*
 * Reads and writes GalleryContent as a JSON object with the keys cover, entities, id, metadata and
 * title. Each value goes to its own adapter, fetched from Moshi in init. fromJson collects values
 * into nullable locals while scanning the keys, then checks the three required ones after the
 * object is closed. An explicit null for cover, id or metadata fails during the scan, while an
 * absent key fails only afterwards. toJson writes every key in declaration order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GalleryContentJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryContent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("cover", "entities", "id", "metadata", "title")
    private val coverAdapter: JsonAdapter<Cover>
    private val entitiesAdapter: JsonAdapter<List<Entity>?>
    private val idAdapter: JsonAdapter<String>
    private val metadataAdapter: JsonAdapter<Metadata>
    private val titleAdapter: JsonAdapter<String?>

    init {
        this.coverAdapter = moshi.adapter(Cover::class.java, emptySet(), "cover")
        // Builds the List<Entity> type, since MutableList::class.java is java.util.List, so Moshi
        // supplies a list adapter that uses Entity's adapter for each element.
        val entitiesType = Types.newParameterizedType(
            MutableList::class.java,
            Entity::class.java
        )
        this.entitiesAdapter = moshi.adapter(entitiesType, emptySet(), "entities")
        this.idAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        this.metadataAdapter = moshi.adapter(Metadata::class.java, emptySet(), "metadata")
        this.titleAdapter = moshi.adapter(String::class.java, emptySet(), "title")
    }

    override fun fromJson(reader: JsonReader): GalleryContent {
        reader.beginObject()

        var cover: Cover? = null
        var entities: List<Entity>? = null
        var id: String? = null
        var metadata: Metadata? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    cover = coverAdapter.fromJson(reader)
                    // A JSON null for cover throws at once. For example, {"cover": null, ...}
                    // fails here before any later keys are read, whereas a missing cover key fails
                    // only after the loop.
                    if (cover == null) {
                        throw Util.unexpectedNull("cover", "cover", reader)
                    }
                }

                // entities and title have no null check, so a null or absent value leaves them
                // null in the result.
                1 -> {
                    entities = entitiesAdapter.fromJson(reader)

                }

                2 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                3 -> {
                    metadata = metadataAdapter.fromJson(reader)
                    if (metadata == null) {
                        throw Util.unexpectedNull("metadata", "metadata", reader)
                    }
                }

                4 -> {
                    title = titleAdapter.fromJson(reader)

                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }


        reader.endObject()

        // The checks run in the order cover, id, metadata, so when several are missing only cover
        // is reported. The final else branch smart-casts all three to non-null.
        if (cover == null) {
            throw Util.missingProperty("cover", "cover", reader)
        } else if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (metadata == null) {
            throw Util.missingProperty("metadata", "metadata", reader)
        } else {
            return GalleryContent(cover, entities, id, metadata, title)
        }
    }

    override fun toJson(writer: JsonWriter, value: GalleryContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("cover")
            this.coverAdapter.toJson(writer, value.cover)
            // Nullable values such as entities and title are passed as they are. With the
            // JsonWriter's default serializeNulls setting off, a name followed by null is left out
            // of the output.
            writer.name("entities")
            this.entitiesAdapter.toJson(writer, value.entities)
            writer.name("id")
            this.idAdapter.toJson(writer, value.id)
            writer.name("metadata")
            this.metadataAdapter.toJson(writer, value.metadata)
            writer.name("title")
            this.titleAdapter.toJson(writer, value.title)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("GalleryContent")
            append(')')
        }
    }
}
