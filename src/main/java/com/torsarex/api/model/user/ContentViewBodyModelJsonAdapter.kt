/*
 * Reads and writes ContentViewBodyModel as a JSON object, using child adapters obtained from Moshi
 * at construction. fromJson walks the object into locals and skips unknown keys. It then copies
 * onto a new model only the values whose keys appeared, so absent keys keep the model's defaults.
 * toJson writes all four keys in a fixed order.
 */
package com.torsarex.api.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ContentViewBodyModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentViewBodyModel>() {
  /**
   * selectName returns a name's index in this list as the branch number in fromJson, so reordering
   * the list means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action",
      "contentId", "percent", "progress")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "action")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "percent")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "progress")

  override fun fromJson(reader: JsonReader): ContentViewBodyModel {
    var action: String? = null
    var actionSet: Boolean = false
    var contentId: String? = null
    var contentIdSet: Boolean = false
    var percent: Float? = null
    var progress: Int? = null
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
        // A JSON null for percent or progress throws instead of falling back to the default,
        // because the fields are primitives that cannot hold null.
        2 -> percent = floatAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'percent' was null at ${reader.path}")
        3 -> progress = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'progress' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ContentViewBodyModel()
    result.action = if (actionSet) action else result.action
    result.contentId = if (contentIdSet) contentId else result.contentId
    // percent and progress use a null local to mark an absent key, which works because a present
    // null has already thrown; for example, a body without progress yields progress 0.
    result.percent = percent ?: result.percent
    result.progress = progress ?: result.progress
    return result
  }

  override fun toJson(writer: JsonWriter, value: ContentViewBodyModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("contentId")
    nullableStringAdapter.toJson(writer, value.contentId)
    writer.name("percent")
    floatAdapter.toJson(writer, value.percent)
    writer.name("progress")
    intAdapter.toJson(writer, value.progress)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"ContentViewBodyModel"})"
}
