/*
 * Converts Size to and from a JSON object with "width" and "height" keys, using one Int adapter
 * for both. No key is required: a missing key leaves its field null, an explicit null is kept, and
 * unknown keys are skipped. Writing puts width before height.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeJsonAdapter(moshi: Moshi) : JsonAdapter<Size>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  /**
   * The boxed Int type lets this adapter carry null. One instance serves both fields.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

  override fun toString(): String {
    // 26 is 21 for the prefix, 4 for "Size" and 1 for the parenthesis.
    val sb = StringBuilder(26)
    sb.append("GeneratedJsonAdapter(").append("Size").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): Size {
    reader.beginObject()
    var width: Int? = null
    var height: Int? = null
    while (reader.hasNext()) {
      // If a key repeats, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> width = intAdapter.fromJson(reader)
        1 -> height = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"width": 4} gives Size(width = 4, height = null).
    return Size(
        width = width,
        height = height
    )
  }

  override fun toJson(writer: JsonWriter, value: Size?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.endObject()
  }
}
