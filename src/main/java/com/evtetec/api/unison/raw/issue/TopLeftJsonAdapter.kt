/*
 * Converts TopLeft to and from a JSON object with "x" and "y" keys, sharing one Int adapter
 * between them. Both coordinates are optional: missing keys stay null, explicit nulls are kept,
 * and unrecognised keys are skipped. Output writes x, then y.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopLeftJsonAdapter(moshi: Moshi) : JsonAdapter<TopLeft>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

  /**
   * This is a boxed Int adapter, so null passes through it in both directions.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "x")

  override fun toString(): String {
    // 29 is 21 for the prefix, 7 for "TopLeft" and 1 for the parenthesis.
    val sb = StringBuilder(29)
    sb.append("GeneratedJsonAdapter(").append("TopLeft").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): TopLeft {
    reader.beginObject()
    var x: Int? = null
    var y: Int? = null
    while (reader.hasNext()) {
      // Keys may come in either order. A duplicate key keeps the last value.
      when (reader.selectName(options)) {
        0 -> x = intAdapter.fromJson(reader)
        1 -> y = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"y": 3, "z": 1} ignores z and gives TopLeft(x = null, y = 3).
    return TopLeft(
        x = x,
        y = y
    )
  }

  override fun toJson(writer: JsonWriter, value: TopLeft?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    intAdapter.toJson(writer, value.x)
    writer.name("y")
    intAdapter.toJson(writer, value.y)
    writer.endObject()
  }
}
