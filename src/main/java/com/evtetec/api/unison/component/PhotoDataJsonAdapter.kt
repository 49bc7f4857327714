/*
 * Reads and writes PhotoData as a JSON object with the keys "id", "content" and "mediaRatio". It
 * uses a nullable String adapter for id, a Content adapter, and a non-null String adapter for
 * mediaRatio. Decoding accepts the keys in any order, skips unknown ones, and builds the object
 * only after the closing brace.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PhotoDataJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content",
      "mediaRatio")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val contentAdapter: JsonAdapter<Content> = moshi.adapter(Content::class.java,
      emptySet(), "content")

  private val mediaRatioAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "mediaRatio")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PhotoData").append(')') }

  override fun fromJson(reader: JsonReader): PhotoData {
    var id: String? = null
    var content: Content? = null
    var mediaRatio: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Because id is nullable, a JSON null simply stores null here, and an absent id also
        // leaves null; content and mediaRatio are treated differently.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "content", "content", reader)
        2 -> mediaRatio = mediaRatioAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "mediaRatio", "mediaRatio", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject, so an object that lacks content still has
    // all its keys consumed before missingProperty reports the gap using the reader's current
    // path.
    return PhotoData(
        id = id,
        content = content ?: throw Util.missingProperty("content", "content", reader),
        mediaRatio = mediaRatio ?: throw Util.missingProperty("mediaRatio",
            "mediaRatio", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PhotoData?) {
    // A null PhotoData cannot be encoded by this method, so null handling must happen in a
    // nullSafe() wrapper before control reaches this point.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("mediaRatio")
    mediaRatioAdapter.toJson(writer, value.mediaRatio)
    writer.endObject()
  }
}
