/*
 * Converts TopicHero to and from JSON using the keys id, thumbnail and primaryText. Reading
 * accepts keys in any order and skips unknown ones. The id and primaryText fields are required and
 * must not be null, while thumbnail may be absent or null. secondaryText is never read or written,
 * so after a round trip it is always its default empty string.
 */
package com.evtetec.torsarex.entity.topic.api

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopicHeroJsonAdapter(moshi: Moshi) : JsonAdapter<TopicHero>() {
    /**
     * The positions 0, 1 and 2 must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "thumbnail",
            "primaryText")

    /**
     * This one adapter serves both id and primaryText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val thumbnailAdapter: JsonAdapter<Thumbnail> = moshi.adapter(Thumbnail::class.java,
            emptySet(), "thumbnail")

    override fun toString(): String = "GeneratedJsonAdapter(TopicHero)"


    override fun fromJson(reader: JsonReader): TopicHero {
        var id: String? = null
        var thumbnail: Thumbnail? = null
        var primaryText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                // Unlike the other fields, a null or absent thumbnail is accepted and stays null.
                1 -> thumbnail = this.thumbnailAdapter.fromJson(reader)
                2 -> primaryText = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("primaryText", "primaryText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // secondaryText is left out here, so it takes its default.
        return TopicHero(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                thumbnail = thumbnail,
                primaryText = primaryText ?: throw Util.missingProperty("primaryText", "primaryText",
                        reader)
        )
    }

    override
    fun toJson(writer: JsonWriter, value_: TopicHero?) {
        // Only a non-null TopicHero can be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("thumbnail")
        // A null thumbnail is handed straight to the thumbnail adapter. The key is written even
        // when the value is null.
        this.thumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.name("primaryText")
        this.stringAdapter.toJson(writer, value_.primaryText)
        writer.endObject()
    }
}
