/*
 * Converts ArticleBodyImageGroupResponse to and from JSON with Moshi. The "image_group" value goes
 * to the ImageGroup adapter and "contentType" to the ContentType adapter. fromJson begins from the
 * class defaults, keeps only the values whose keys appeared, and applies contentType after copy.
 * toJson emits both keys in order.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ArticleBodyImageGroupResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ArticleBodyImageGroupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image_group", "contentType")

  /**
   * The last argument, "imageGroup", is the Kotlin property name, which Moshi uses when reporting
   * errors; the JSON key itself is "image_group", as the options list and toJson use.
   */
  private val nullableImageGroupAdapter: JsonAdapter<ArticleBodyImageGroupResponse.ImageGroup?> =
      moshi.adapter(ArticleBodyImageGroupResponse.ImageGroup::class.java, emptySet(), "imageGroup")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): ArticleBodyImageGroupResponse {
    var result = ArticleBodyImageGroupResponse()
    var imageGroup_set = false
    var imageGroup: ArticleBodyImageGroupResponse.ImageGroup? = result.imageGroup
    var contentType_set = false
    var contentType: ArticleBodyPartResponse.ContentType? = result.contentType
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key occurs more than once in the object, the later value overwrites the earlier one,
      // because each match simply reassigns the local.
      when (reader.selectName(options)) {
        0 -> {
          imageGroup = nullableImageGroupAdapter.fromJson(reader)
          imageGroup_set = true
        }
        1 -> {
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
    result = result.copy(imageGroup = if (imageGroup_set) imageGroup else result.imageGroup)
    // contentType_set becomes true only after a non-null value was stored, so the !! cannot fail
    // here. Setting it after copy keeps it on the instance that is returned.
    if (contentType_set) result.contentType = contentType!!
    return result
  }

  override fun toJson(writer: JsonWriter, value: ArticleBodyImageGroupResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_group")
    nullableImageGroupAdapter.toJson(writer, value.imageGroup)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ArticleBodyImageGroupResponse").append(')')
    }
}
