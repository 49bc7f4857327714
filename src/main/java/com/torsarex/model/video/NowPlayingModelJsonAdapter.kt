package com.torsarex.model.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes NowPlayingModel as a JSON object with four keys. fromJson matches each key
 * against a prebuilt options table, records which keys appeared, and copies a default instance so
 * absent keys keep constructor defaults. toJson writes the four keys in fixed order. Each value is
 * handled by a shared string adapter or list adapter built once from the given Moshi.
 */
class NowPlayingModelJsonAdapter(moshi: Moshi) : JsonAdapter<NowPlayingModel>() {
  /**
   * The order here fixes the indices 0 to 3 that selectName returns in fromJson, so reordering
   * these names would route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "tvRating", "guidanceDescription")

  /**
   * One adapter serves title, description and tvRating alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "guidanceDescription")

  override fun fromJson(reader: JsonReader): NowPlayingModel {
    var title: String? = null
    var description: String? = null
    var tvRating: String? = null
    var guidanceDescription: List<String>? = null
    // Track which fields appeared in the JSON; absent ones keep the model's defaults
    var titleSet: Boolean = false
    var descriptionSet: Boolean = false
    var tvRatingSet: Boolean = false
    var guidanceDescriptionSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched name gives -1 and leaves that name unread.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Consumes the unknown name and then its value, whatever its type, so the reader stays
          // positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = this.nullableStringAdapter.fromJson(reader)
          // Set even when the value is JSON null, so an explicit null is kept apart from an absent
          // key.
          titleSet = true
        }
        1 -> {
          description = this.nullableStringAdapter.fromJson(reader)
          descriptionSet = true
        }
        2 -> {
          tvRating = this.nullableStringAdapter.fromJson(reader)
          tvRatingSet = true
        }
        3 -> {
          guidanceDescription = this.nullableListOfStringAdapter.fromJson(reader)
          guidanceDescriptionSet = true
        }
      }
    }
    reader.endObject()
    // For example, {"title":"A","extra":1} yields title "A", and the other three fields come from
    // this default instance as null.
    val defaultInstance = NowPlayingModel()
    return defaultInstance.copy(
        title = if (titleSet)
          title
        else
          defaultInstance.title,
        description = if (descriptionSet)
          description
        else
          defaultInstance.description,
        tvRating = if (tvRatingSet)
          tvRating
        else
          defaultInstance.tvRating,
        guidanceDescription = if (guidanceDescriptionSet)
          guidanceDescription
        else
          defaultInstance.guidanceDescription
    )
  }

  override fun toJson(writer: JsonWriter, value: NowPlayingModel?) {
    // A top-level null is rejected here, so callers must wrap the adapter with nullSafe to accept
    // it.
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value.description)
    writer.name("tvRating")
    this.nullableStringAdapter.toJson(writer, value.tvRating)
    writer.name("guidanceDescription")
    this.nullableListOfStringAdapter.toJson(writer, value.guidanceDescription)
    writer.endObject()
  }

  override fun toString() = "GeneratedJsonAdapter(NowPlayingModel)"
}
