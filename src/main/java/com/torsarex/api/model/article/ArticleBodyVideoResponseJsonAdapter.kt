/*
 * Converts ArticleBodyVideoResponse to and from JSON through Moshi. fromJson matches each key
 * against options by index, hands the value to the matching sub-adapter and skips unknown keys. It
 * then builds a default instance and overrides only the fields that were read. toJson writes both
 * fields in a fixed order.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.video.VideoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ArticleBodyVideoResponseJsonAdapter(
 moshi: Moshi
) : JsonAdapter<ArticleBodyVideoResponse>() {
  /**
   * The order sets the selectName indices: 0 is "video", 1 is "contentType", and -1 is any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("video", "contentType")

  private val nullableVideoResponseAdapter: JsonAdapter<VideoResponse?> =
      moshi.adapter(VideoResponse::class.java, emptySet(), "video")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(),
      "contentType")

  override fun fromJson(reader: JsonReader): ArticleBodyVideoResponse {
    var video: VideoResponse? = null

    var contentType: ArticleBodyPartResponse.ContentType? = null
    // Needed because an absent key and an explicit "video": null both leave video null, yet only
    // the second should replace the default.
    var video_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          video = nullableVideoResponseAdapter.fromJson(reader)
          video_set = true
        }
        // An explicit null contentType fails at once with the JSON path, for example
        // "$.contentType".
        1 -> contentType = contentTypeAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'contentType' was null at " +
                reader.path)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from the no-arg instance keeps the class default for video when the key is missing.
    val result = ArticleBodyVideoResponse().let {
      it.copy(
        video = if (video_set) {
            video
        } else {
            it.video
        }
      )
    }
    // contentType is assigned after construction, so a missing key keeps the default from
    // ArticleBodyVideoResponse().
    result.contentType = contentType ?: result.contentType
    return result
  }

  override fun toJson(writer: JsonWriter, value: ArticleBodyVideoResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("video")
    nullableVideoResponseAdapter.toJson(writer, value.video)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ArticleBodyVideoResponse").append(')')
    }
}
