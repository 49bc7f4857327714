/*
 * Maps MediaSource to and from a JSON object with keys url and type, both read through one
 * nullable String adapter. Other keys are skipped, and a repeated key keeps its last value. The
 * lazy valid flag is never written; it is worked out again from url and type on the object
 * fromJson builds.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
class MediaSourceJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSource>() {
  /**
   * selectName returns 0 for url and 1 for type, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun fromJson(reader: JsonReader): MediaSource {
    reader.beginObject()
    var url: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaSource(url, type)
  }

  override fun toJson(writer: JsonWriter, value: MediaSource?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MediaSource)"
}
