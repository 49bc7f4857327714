/*
 * Converts ArticleBodyQuoteResponse to and from a JSON object with quote and contentType keys.
 * fromJson collects the keys into locals. It then builds an instance with the no-argument
 * constructor and overwrites its defaults only with values that were read.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleBodyQuoteResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleBodyQuoteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("quote", "contentType")

  private val nullableQuoteResponseAdapter: JsonAdapter<QuoteResponse?> =
      moshi.adapter(QuoteResponse::class.java, emptySet(), "quote")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): ArticleBodyQuoteResponse {
    reader.beginObject()
    var quote: QuoteResponse? = null
    var contentTypeFlag: Boolean = false
    var label: ArticleBodyPartResponse.ContentType? = null
    while (reader.hasNext()) {
      // Index 0 is "quote", which may be null and sets contentTypeFlag to mark that the key
      // appeared; index 1 is "contentType", which must not be null; other keys are skipped with
      // their values.
      when (reader.selectName(this.options)) {
        0 -> {
          contentTypeFlag = true
          quote = this.nullableQuoteResponseAdapter.fromJson(reader)
        }
        1 -> label = this.contentTypeAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'contentType' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ArticleBodyQuoteResponse()
    // When quote is absent the instance keeps its own default, and a missing contentType leaves
    // the value set by the constructor, so {"quote":null} yields contentType quote and a null
    // quote.
    result.quote = if (contentTypeFlag) quote else result.quote
    result.contentType = label ?: result.contentType
    return result
  }

  override fun toJson(writer: JsonWriter, value: ArticleBodyQuoteResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written every time, with quote as JSON null when it is unset.
    writer.name("quote")
    this.nullableQuoteResponseAdapter.toJson(writer, value.quote)
    writer.name("contentType")
    this.contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): kotlin.String = buildString(41) {
      append("GeneratedJsonAdapter(ArticleBodyQuoteResponse)") }
}
