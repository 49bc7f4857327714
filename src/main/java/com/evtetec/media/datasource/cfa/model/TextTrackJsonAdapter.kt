/*
 * Converts TextTrack to and from a JSON object whose four keys, name, language, source and
 * contentType, all go through one nullable String adapter. Reading starts every field at null, so
 * an absent key leaves its field null. Any other key is skipped along with its value. Writing
 * refuses a null track and emits the four names in a fixed order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextTrackJsonAdapter(moshi: Moshi) : JsonAdapter<TextTrack>() {
  /**
   * This order sets the selectName indices 0 to 3 used in fromJson, so keep both in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "language", "source",
      "contentType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): TextTrack {
    reader.beginObject()
    var name: String? = null
    var language: String? = null
    var source: String? = null
    var contentType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> language = nullableStringAdapter.fromJson(reader)
        2 -> source = nullableStringAdapter.fromJson(reader)
        3 -> contentType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextTrack(name, language, source, contentType)
  }

  override fun toJson(writer: JsonWriter, value: TextTrack?) {
    // A null track must be handled by a nullSafe wrapper around this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value.language)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TextTrack)"
}
