/*
 * Maps LikeBodyModel to and from a JSON object with the keys action, contentId and liked. fromJson
 * reads matching keys into locals and skips unknown ones. After endObject it builds a new model,
 * overwriting defaults only for keys that appeared. toJson writes all three keys, nulls included,
 * in the same order as the options list.
 */
package com.torsarex.api.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class LikeBodyModelJsonAdapter(moshi: Moshi) : JsonAdapter<LikeBodyModel>() {

  /**
   * selectName returns a name's position in this list, so index 2 selects liked in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "contentId", "liked")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "action")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "liked")
  
  override fun fromJson(reader: JsonReader): LikeBodyModel {
    var action: String? = null
    var actionSet = false

    var contentId: String? = null
    var contentIdSet = false

    var liked: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = nullableStringAdapter.fromJson(reader)
          actionSet = true
        }
        1 -> {
          contentId = nullableStringAdapter.fromJson(reader)
          contentIdSet = true
        }
        // A JSON null for liked throws instead of becoming false, so a null local can only mean
        // the key was absent.
        2 -> liked = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'liked' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = LikeBodyModel()
    result.action = if (actionSet) action else result.action
    result.contentId = if (contentIdSet) contentId else result.contentId
    // An absent liked key leaves the default false, so {"action":"x"} parses to liked false.
    result.liked = liked ?: result.liked
    return result
  }

  override fun toJson(writer: JsonWriter, value: LikeBodyModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("contentId")
    nullableStringAdapter.toJson(writer, value.contentId)
    writer.name("liked")
    booleanAdapter.toJson(writer, value.liked)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"LikeBodyModel"})"
}
