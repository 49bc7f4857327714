/*
 * Converts ArticleBodyBlockQuoteResponse to and from a JSON object with the keys blockquote and
 * contentType. fromJson reads the fields into locals, then builds a default instance and lays the
 * values it read over it. toJson writes both keys in a fixed order.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleBodyBlockQuoteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleBodyBlockQuoteResponse>() {
  /**
   * selectName returns an index into this list, so 0 means blockquote, 1 means contentType and -1
   * means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blockquote", "contentType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "blockquote")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): ArticleBodyBlockQuoteResponse {
    var blockquote: String? = null
    var contentType: ArticleBodyPartResponse.ContentType? = null
    // Presence is tracked apart from the value, so an explicit JSON null replaces the default
    // while a missing key keeps it.
    var seenBlockquote = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          blockquote = nullableStringAdapter.fromJson(reader)
          seenBlockquote = true
        }
        // An explicit null contentType throws, but an absent one does not.
        1 -> contentType = contentTypeAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'contentType' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleBodyBlockQuoteResponse().copy(
        blockquote = if (seenBlockquote) blockquote else ArticleBodyBlockQuoteResponse().blockquote
    ).apply {
      // When contentType was absent, the instance keeps the value it got at construction.
      this.contentType = contentType ?: this.contentType
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleBodyBlockQuoteResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blockquote")
    nullableStringAdapter.toJson(writer, value.blockquote)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ArticleBodyBlockQuoteResponse)"
}
