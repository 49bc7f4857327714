/*
 * Converts ArticleBodyContributorsResponse to and from a JSON object with writer, photographer and
 * contentType. Both name fields go through one shared String adapter. fromJson records whether
 * each name field appeared, then applies only those over a default instance. contentType is set
 * last, after the copy.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleBodyContributorsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleBodyContributorsResponse>() {
  /**
   * The indices 0, 1 and 2 match writer, photographer and contentType in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("writer", "photographer",
      "contentType")

  /**
   * This one adapter decodes and encodes both the writer and the photographer fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "writer")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): ArticleBodyContributorsResponse {
    var writer: String? = null
    var photographer: String? = null
    var contentType: ArticleBodyPartResponse.ContentType? = null
    // Each field has its own seen flag. With {"photographer": null}, only the photographer is
    // overwritten (with null) and the writer keeps its default.
    var seenWriter = false
    var seenPhotographer = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          writer = nullableStringAdapter.fromJson(reader)
          seenWriter = true
        }
        1 -> {
          photographer = nullableStringAdapter.fromJson(reader)
          seenPhotographer = true
        }
        // A null contentType is rejected here, while an absent one leaves the inherited value in
        // place.
        2 -> contentType = contentTypeAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'contentType' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both name fields fall back to a new default instance's values when their keys were missing.
    return ArticleBodyContributorsResponse().copy(
        writer = if (seenWriter) writer else ArticleBodyContributorsResponse().writer,
        photographer = if (seenPhotographer) photographer else
          ArticleBodyContributorsResponse().photographer
    ).apply {
      // contentType is applied after copy() because it is not a constructor parameter of this data
      // class.
      this.contentType = contentType ?: this.contentType
    }
  }

  /**
   * Here writer is the JsonWriter, and the model's writer field is reached only as value.writer.
   */
  override fun toJson(writer: JsonWriter, value: ArticleBodyContributorsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("writer")
    nullableStringAdapter.toJson(writer, value.writer)
    writer.name("photographer")
    nullableStringAdapter.toJson(writer, value.photographer)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ArticleBodyContributorsResponse)"
}
