/*
 * Converts an ImageResponse to and from a JSON object through Moshi, passing each property to an
 * adapter for its type that is resolved once when the adapter is built. fromJson reads keys in any
 * order and records which ones appeared. It then fills a fresh ImageResponse, overwriting only
 * those properties, so missing keys keep the class's initial values. toJson writes all ten names
 * in a fixed order. The Moshi instance must be able to supply adapters for ContributorResponse and
 * OverlayModel.
 */
package com.torsarex.api.model.image

import com.torsarex.api.model.feed.ContributorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResponse>() {
  /**
   * selectName returns the position of the matched name in this list, so the order here must match
   * the when branches 0 to 9; for example "width" is index 9 even though it is not the last
   * property of the class.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caption", "credit", "gradient",
      "height", "isShowGradient", "overlays", "role", "title", "uri", "width")

  /**
   * One instance serves all five string properties: caption, gradient, role, title and uri.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "caption")

  private val nullableContributorResponseAdapter: JsonAdapter<ContributorResponse?> =
      moshi.adapter(ContributorResponse::class.java, emptySet(), "credit")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null decodes to a null height or
   * width instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "height")

  /**
   * The primitive boolean adapter is used because isShowGradient is non-null, so a JSON null for
   * it is rejected rather than stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isShowGradient")

  /**
   * The parameterized List type makes Moshi decode each element with the adapter it has for
   * OverlayModel.
   */
  private val nullableListOfOverlayModelAdapter: JsonAdapter<List<OverlayModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OverlayModel::class.java),
      emptySet(), "overlays")

  override fun fromJson(reader: JsonReader): ImageResponse {
    var caption: String? = null
    var credit: ContributorResponse? = null
    var gradient: String? = null
    var height: Int? = null
    var isShowGradient: Boolean? = null
    var overlays: List<OverlayModel>? = null
    var role: String? = null
    var title: String? = null
    var uri: String? = null
    var width: Int? = null
    // These flags separate an explicit JSON null from an absent key: {"height":null} yields a null
    // height, while omitting height keeps the initial 0.
    var caption_set = false
    var credit_set = false
    var gradient_set = false
    var height_set = false
    var overlays_set = false
    var role_set = false
    var title_set = false
    var uri_set = false
    var width_set = false
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          caption = nullableStringAdapter.fromJson(reader)
          caption_set = true
        }
        1 -> {
          credit = nullableContributorResponseAdapter.fromJson(reader)
          credit_set = true
        }
        2 -> {
          gradient = nullableStringAdapter.fromJson(reader)
          gradient_set = true
        }
        3 -> {
          height = nullableIntAdapter.fromJson(reader)
          height_set = true
        }
        4 -> {
          // There is no flag here because a null is rejected, so a non-null local already means
          // the key was present.
          isShowGradient = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isShowGradient' was null at ${reader.path}")
        }
        5 -> {
          overlays = nullableListOfOverlayModelAdapter.fromJson(reader)
          overlays_set = true
        }
        6 -> {
          role = nullableStringAdapter.fromJson(reader)
          role_set = true
        }
        7 -> {
          title = nullableStringAdapter.fromJson(reader)
          title_set = true
        }
        8 -> {
          uri = nullableStringAdapter.fromJson(reader)
          uri_set = true
        }
        9 -> {
          width = nullableIntAdapter.fromJson(reader)
          width_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so the reader is positioned after the object for any caller
    // that reads further.
    reader.endObject()
    // Starting from a new instance is what supplies the defaults: {"uri":"x"} yields height 0,
    // width 0, isShowGradient true and every other property null.
    return ImageResponse().apply {
      this.caption = if (caption_set) caption else this.caption
      this.credit = if (credit_set) credit else this.credit
      this.gradient = if (gradient_set) gradient else this.gradient
      this.height = if (height_set) height else this.height
      // A null local means the key never appeared, so the initial true is kept.
      this.isShowGradient = isShowGradient ?: this.isShowGradient
      this.overlays = if (overlays_set) overlays else this.overlays
      this.role = if (role_set) role else this.role
      this.title = if (title_set) title else this.title
      this.uri = if (uri_set) uri else this.uri
      this.width = if (width_set) width else this.width
    }
  }

  /**
   * A null value throws; callers that need to write null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ImageResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The write order differs from the options order, but the names are the same strings, so
    // output from this method can be read back by fromJson.
    writer.beginObject()
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value.caption)
    writer.name("credit")
    nullableContributorResponseAdapter.toJson(writer, value.credit)
    writer.name("gradient")
    nullableStringAdapter.toJson(writer, value.gradient)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("isShowGradient")
    booleanAdapter.toJson(writer, value.isShowGradient)
    writer.name("overlays")
    nullableListOfOverlayModelAdapter.toJson(writer, value.overlays)
    writer.name("role")
    nullableStringAdapter.toJson(writer, value.role)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("uri")
    nullableStringAdapter.toJson(writer, value.uri)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of the label, 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ImageResponse").append(')') }
}
