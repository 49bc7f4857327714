/*
 * Serializes ArticleBodyImageResponse with Moshi as an object holding "image" and "contentType".
 * Parsing walks the object once, hands each known key to its delegate adapter and skips anything
 * else. It then merges the values it saw into a default instance. Writing emits the two keys
 * unconditionally.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.image.ImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ArticleBodyImageResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ArticleBodyImageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "contentType")

  private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> =
      moshi.adapter(ImageResponse::class.java, emptySet(), "image")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): ArticleBodyImageResponse {
    var result = ArticleBodyImageResponse()
    // image starts at the class default, and image_set marks whether the key appeared, so an
    // absent key and an explicit null stay distinct.
    var image_set = false
    var image: ImageResponse? = result.image
    var contentType_set = false
    var contentType: ArticleBodyPartResponse.ContentType? = result.contentType
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          image = nullableImageResponseAdapter.fromJson(reader)
          image_set = true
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
    result = result.copy(image = if (image_set) image else result.image)
    if (contentType_set) result.contentType = contentType!!
    return result
  }

  override fun toJson(writer: JsonWriter, value: ArticleBodyImageResponse?) {
    // Without a nullSafe wrapper, a null value is an error rather than a JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableImageResponseAdapter.toJson(writer, value.image)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  /**
   * The 52 is only the builder's starting capacity; the resulting text is
   * GeneratedJsonAdapter(ArticleBodyImageResponse).
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ArticleBodyImageResponse").append(')')
    }
}
