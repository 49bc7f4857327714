/*
 * Converts TopicHeroComponent to and from a JSON object with the keys "type" and "data". Reading
 * collects both fields in any order and then builds the component. Reading fails if either field
 * is missing or null. Writing always emits both keys, with type first.
 */
package com.evtetec.torsarex.entity.topic.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopicHeroComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TopicHeroComponent>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is "type" and 1 is "data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val topicHeroAdapter: JsonAdapter<TopicHero> = moshi.adapter(TopicHero::class.java,
            emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(TopicHeroComponent)"


    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. Unknown keys
     * are skipped, so {"type":"x","extra":1,"data":{...}} still parses.
     */
    override fun fromJson(reader: JsonReader): TopicHeroComponent {
        var type: String? = null
        var data: TopicHero? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                // An explicit JSON null throws at once. An absent key is only caught after the
                // loop.
                1 -> data = this.topicHeroAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked here, after the whole object has been consumed.
        return TopicHeroComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter, value_: TopicHeroComponent?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        this.topicHeroAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
