/*
 * Converts ArticleBodyTextResponse to and from a JSON object with text and contentType keys.
 * fromJson gathers both keys into locals. It then passes text to the one-argument constructor and
 * sets contentType on the result afterwards.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleBodyTextResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleBodyTextResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "contentType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): ArticleBodyTextResponse {
    reader.beginObject()
    var text: String? = null
    var textFlag: Boolean = false
    var label: ArticleBodyPartResponse.ContentType? = null
    while (reader.hasNext()) {
      // textFlag records that "text" appeared, even as null; a null contentType throws, and any
      // key other than these two is skipped.
      when (reader.selectName(this.options)) {
        0 -> {
          textFlag = true
          text = this.nullableStringAdapter.fromJson(reader)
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
    // A separate default instance supplies text when the key is absent, and the no-argument
    // constructor leaves that text null.
    val defaults = ArticleBodyTextResponse()
    val result = ArticleBodyTextResponse(
        text = if (textFlag) text else defaults.text
    )
    // Without a contentType key the value set by the constructor stays, so {"text":"Hi"} gives
    // text Hi and contentType text.
    result.contentType = label ?: result.contentType
    return result
  }

  override fun toJson(writer: JsonWriter, value: ArticleBodyTextResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // text is always written, as null when it is unset, and comes before contentType.
    writer.name("text")
    this.nullableStringAdapter.toJson(writer, value.text)
    writer.name("contentType")
    this.contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): kotlin.String = buildString(40) {
      append("GeneratedJsonAdapter(ArticleBodyTextResponse)") }
}
