/*
 * Converts ArticleBodyRelatedContentResponse to and from a JSON object with next, relatedContent
 * and contentType keys. Converting the list's elements is left to whatever adapter the Moshi
 * instance supplies for List of CommonContentResponse. fromJson reads the keys in any order into
 * locals and applies them afterwards over a default-constructed instance.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.CommonContentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ArticleBodyRelatedContentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleBodyRelatedContentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next", "relatedContent",
      "contentType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  private val listOfCommonContentResponseAdapter: JsonAdapter<List<CommonContentResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommonContentResponse::class.java),
      emptySet(), "relatedContent")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): ArticleBodyRelatedContentResponse {
    reader.beginObject()
    var next: String? = null
    var nextFlag: Boolean = false
    var relatedContent: List<CommonContentResponse>? = null
    var label: ArticleBodyPartResponse.ContentType? = null
    while (reader.hasNext()) {
      // Indexes follow the order of options: 0 is next, 1 is relatedContent, 2 is contentType, and
      // -1 marks unknown keys, which are skipped with their values.
      when (reader.selectName(this.options)) {
        0 -> {
          nextFlag = true
          next = this.nullableStringAdapter.fromJson(reader)
        }
        // Unlike next, relatedContent and contentType reject an explicit JSON null with
        // JsonDataException, because their properties are non-null.
        1 -> relatedContent = this.listOfCommonContentResponseAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'relatedContent' was null at ${reader.path}")
        2 -> label = this.contentTypeAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'contentType' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ArticleBodyRelatedContentResponse()
    // nextFlag tells an absent next apart from an explicit null; the other two need no flag,
    // because for them null already means absent. For {"next":"p2"} the result has next p2, an
    // empty relatedContent list and contentType related.
    result.next = if (nextFlag) next else result.next
    result.relatedContent = relatedContent ?: result.relatedContent
    result.contentType = label ?: result.contentType
    return result
  }

  override fun toJson(writer: JsonWriter, value: ArticleBodyRelatedContentResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three keys are written every time, with next as null when it is unset.
    writer.name("next")
    this.nullableStringAdapter.toJson(writer, value.next)
    writer.name("relatedContent")
    this.listOfCommonContentResponseAdapter.toJson(writer, value.relatedContent)
    writer.name("contentType")
    this.contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): kotlin.String = buildString(56) {
      append("GeneratedJsonAdapter(ArticleBodyRelatedContentResponse)") }
}
