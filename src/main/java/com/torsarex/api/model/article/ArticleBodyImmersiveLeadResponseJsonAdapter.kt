/*
 * Maps ArticleBodyImmersiveLeadResponse to and from a JSON object with the keys "immersive_lead"
 * and "contentType" through Moshi. The nested ImmersiveLead value is parsed and written entirely
 * by the delegate that Moshi supplies for that class. This adapter only tracks which keys it saw,
 * rebuilds the data class with copy and then restores contentType on the copy.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ArticleBodyImmersiveLeadResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ArticleBodyImmersiveLeadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("immersive_lead", "contentType")

  private val nullableImmersiveLeadAdapter: JsonAdapter<ArticleBodyImmersiveLeadResponse.ImmersiveLead?> =
      moshi.adapter(ArticleBodyImmersiveLeadResponse.ImmersiveLead::class.java, emptySet(),
      "immersiveLead")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(), "contentType")

  /**
   * For example, {"contentType":"immersive_lead","extra":1} leaves immersiveLead at its null
   * default, skips extra, and sets contentType from the enum adapter.
   */
  override fun fromJson(reader: JsonReader): ArticleBodyImmersiveLeadResponse {
    var result = ArticleBodyImmersiveLeadResponse()
    var immersiveLead_set = false
    var immersiveLead: ArticleBodyImmersiveLeadResponse.ImmersiveLead? = result.immersiveLead
    var contentType_set = false
    var contentType: ArticleBodyPartResponse.ContentType? = result.contentType
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          immersiveLead = nullableImmersiveLeadAdapter.fromJson(reader)
          immersiveLead_set = true
        }
        1 -> {
          // contentType is non-null in the model, so a null read here fails, and the message
          // includes the JSON path.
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
    result = result.copy(immersiveLead = if (immersiveLead_set) immersiveLead else
        result.immersiveLead)
    // The assignment comes after copy because the new instance would otherwise lack the
    // contentType that was just read.
    if (contentType_set) result.contentType = contentType!!
    return result
  }

  override fun toJson(writer: JsonWriter, value: ArticleBodyImmersiveLeadResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written for every value, in the same order as the options list.
    writer.name("immersive_lead")
    nullableImmersiveLeadAdapter.toJson(writer, value.immersiveLead)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ArticleBodyImmersiveLeadResponse").append(')')
    }
}
