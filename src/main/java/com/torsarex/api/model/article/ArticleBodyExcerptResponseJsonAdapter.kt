/*
 * Reads and writes ArticleBodyExcerptResponse as a JSON object with the keys "excerpt" and
 * "contentType" through Moshi. fromJson starts from a default instance and notes which keys were
 * present. It then rebuilds the object with copy and sets contentType afterwards. toJson writes
 * both keys in a fixed order through the same two delegate adapters.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ArticleBodyExcerptResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ArticleBodyExcerptResponse>() {
  /**
   * selectName returns the position in this list, so 0 means excerpt, 1 means contentType and -1
   * means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("excerpt", "contentType")

  private val nullableExcerptAdapter: JsonAdapter<ArticleBodyExcerptResponse.Excerpt?> =
      moshi.adapter(ArticleBodyExcerptResponse.Excerpt::class.java, emptySet(), "excerpt")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): ArticleBodyExcerptResponse {
    var result = ArticleBodyExcerptResponse()
    // The _set flags tell an absent key from one given as JSON null: {"excerpt":null} sets excerpt
    // to null, while a missing excerpt key keeps the class default.
    var excerpt_set = false
    var excerpt: ArticleBodyExcerptResponse.Excerpt? = result.excerpt
    var contentType_set = false
    var contentType: ArticleBodyPartResponse.ContentType? = result.contentType
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          excerpt = nullableExcerptAdapter.fromJson(reader)
          excerpt_set = true
        }
        1 -> {
          // A null from the delegate, as for "contentType":null, is rejected because the model
          // property is non-null.
          contentType = contentTypeAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'contentType' was null at ${reader.path}")
          contentType_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // copy only carries primary constructor properties, so contentType has to be assigned after
    // this line or the value just read would be lost.
    result = result.copy(excerpt = if (excerpt_set) excerpt else result.excerpt)
    if (contentType_set) result.contentType = contentType!!
    return result
  }

  override fun toJson(writer: JsonWriter, value: ArticleBodyExcerptResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("excerpt")
    nullableExcerptAdapter.toJson(writer, value.excerpt)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ArticleBodyExcerptResponse").append(')')
    }
}
