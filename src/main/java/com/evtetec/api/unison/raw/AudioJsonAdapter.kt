/*
 * Converts Audio to and from a JSON object with five keys, matching each key by its index in
 * options and reading it through the adapter for its type. Only id is required. An explicit null
 * id fails while it is read, and an absent id fails once the object is closed. The four nullable
 * fields stay null when absent.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AudioJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Audio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "playbackId",
      "metadata", "thumbnail")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This one nullable String adapter serves both title and playbackId. idAdapter is fetched for
   * the same class but typed non-null, so reading id can reject null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val metadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java, emptySet(),
      "metadata")

  private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java, emptySet(),
      "thumbnail")

  override public fun fromJson(reader: JsonReader): Audio {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var playbackId: String? = null
    var metadata: Metadata? = null
    var thumbnail: Thumbnail? = null
    // Unmatched keys give -1 and are skipped along with their values, so extra fields do not fail
    // the read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> playbackId = stringAdapter.fromJson(reader)
        3 -> metadata = metadataAdapter.fromJson(reader)
        4 -> thumbnail = thumbnailAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Audio declares no default values, so no mask or defaults constructor is needed. Any nullable
    // field that was not read is passed as null.
    return Audio(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        playbackId = playbackId,
        metadata = metadata,
        thumbnail = thumbnail
    )
  }

  override public fun toJson(writer: JsonWriter, value_: Audio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("playbackId")
    stringAdapter.toJson(writer, value_.playbackId)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Audio").append(')') }
}
