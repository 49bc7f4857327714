package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a fastcast update, {"type": "fastcast", "fastcast": {"topicId": "..."}}; the
 * type label is left to the polymorphic factory.
 */
class EntityLayout_Section_Updates_FastcastJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityLayout.Section.Updates.Fastcast>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fastcast")

  private val topicAdapter: JsonAdapter<EntityLayout.Section.Updates.Fastcast.Topic> =
      moshi.adapter(EntityLayout.Section.Updates.Fastcast.Topic::class.java, emptySet(), "fastcast")

  override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.Updates.Fastcast)"

  override fun fromJson(reader: JsonReader): EntityLayout.Section.Updates.Fastcast {
    var fastcast: EntityLayout.Section.Updates.Fastcast.Topic? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fastcast = topicAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fastcast", "fastcast", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EntityLayout.Section.Updates.Fastcast(
        fastcast = fastcast ?: throw Util.missingProperty("fastcast", "fastcast", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EntityLayout.Section.Updates.Fastcast?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fastcast")
    topicAdapter.toJson(writer, value_.fastcast)
    writer.endObject()
  }
}
