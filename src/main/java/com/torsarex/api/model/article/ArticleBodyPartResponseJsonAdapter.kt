/*
 * Reads and writes ArticleBodyPartResponse as a JSON object with a single contentType key. The
 * enum value is converted by an adapter taken from the Moshi instance at construction. fromJson
 * keeps the last contentType it sees and skips every other key, so a subtype's extra fields are
 * dropped here.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleBodyPartResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleBodyPartResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentType")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): ArticleBodyPartResponse {
    reader.beginObject()
    var label: ArticleBodyPartResponse.ContentType? = null
    while (reader.hasNext()) {
      // selectName gives 0 for "contentType" and -1 for any other key; an explicit null
      // contentType throws at once instead of reaching the missing-property check.
      when (reader.selectName(this.options)) {
        0 -> label = this.contentTypeAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'contentType' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The base type has no default, so an object without contentType, such as {}, throws.
    return ArticleBodyPartResponse(
        contentType = label ?: throw JsonDataException(
            "Required property 'contentType' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleBodyPartResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentType")
    this.contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): kotlin.String = buildString(44) {
      append("GeneratedJsonAdapter(ArticleBodyPartResponse)") }
}
