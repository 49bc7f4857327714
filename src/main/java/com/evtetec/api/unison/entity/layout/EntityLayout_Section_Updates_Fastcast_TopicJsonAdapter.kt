package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the topic of a fastcast update; topicId is required.
 */
class EntityLayout_Section_Updates_Fastcast_TopicJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityLayout.Section.Updates.Fastcast.Topic>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topicId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "topicId")

  override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.Updates.Fastcast.Topic)"

  override fun fromJson(reader: JsonReader): EntityLayout.Section.Updates.Fastcast.Topic {
    var topicId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId", "topicId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EntityLayout.Section.Updates.Fastcast.Topic(
        topicId = topicId ?: throw Util.missingProperty("topicId", "topicId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EntityLayout.Section.Updates.Fastcast.Topic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topicId")
    stringAdapter.toJson(writer, value_.topicId)
    writer.endObject()
  }
}
