/*
 * Converts ArticleBodyCompositionResponse to and from JSON, delegating the nested composition
 * object to Moshi's CompositionResponse adapter. fromJson gathers the composition and contentType
 * into locals, skipping any other key. It then overlays them on a default instance. toJson always
 * emits composition and then contentType.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.image.CompositionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleBodyCompositionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleBodyCompositionResponse>() {
  /**
   * Key order fixes the branch numbers below: composition is 0 and contentType is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("composition", "contentType")

  private val nullableCompositionResponseAdapter: JsonAdapter<CompositionResponse?> =
      moshi.adapter(CompositionResponse::class.java, emptySet(), "composition")

  private val contentTypeAdapter: JsonAdapter<ArticleBodyPartResponse.ContentType> =
      moshi.adapter(ArticleBodyPartResponse.ContentType::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): ArticleBodyCompositionResponse {
    var composition: CompositionResponse? = null
    var contentType: ArticleBodyPartResponse.ContentType? = null
    // For {"composition": null, "extra": 1}, seenComposition becomes true, composition stays null
    // and "extra" is skipped, so the result holds a null composition and the unchanged
    // contentType.
    var seenComposition = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          composition = nullableCompositionResponseAdapter.fromJson(reader)
          seenComposition = true
        }
        // A null contentType in the JSON fails the whole read with the reader's path in the
        // message.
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
    // Copying a fresh default instance means any property never seen in the JSON keeps its
    // constructor default.
    return ArticleBodyCompositionResponse().copy(
        composition = if (seenComposition) composition else
          ArticleBodyCompositionResponse().composition
    ).apply {
      // contentType lives outside the data class constructor, so it cannot go through copy() and
      // is set on the copy afterwards.
      this.contentType = contentType ?: this.contentType
    }
  }

  /**
   * A null composition is still written, as the composition key followed by whatever the nullable
   * adapter emits for null.
   */
  override fun toJson(writer: JsonWriter, value: ArticleBodyCompositionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("composition")
    nullableCompositionResponseAdapter.toJson(writer, value.composition)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ArticleBodyCompositionResponse)"
}
