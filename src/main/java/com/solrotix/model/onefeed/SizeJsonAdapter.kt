/*
 * Reads and writes Size as a JSON object with "width" and "height" integers. Because Size declares
 * no defaults, fromJson needs no mask or reflection: it calls the constructor directly, and any
 * field missing from the input stays null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Size>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  /**
   * The boxed Integer type lets the adapter carry null; one instance serves both fields.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "width")

  override fun toJson(writer: JsonWriter, value: Size?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    integerAdapter.toJson(writer, value.width)
    writer.name("height")
    integerAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Size {
    reader.beginObject()
    var width: Int? = null
    var height: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a name appears twice, the later value overwrites the earlier one.
        0 -> width = integerAdapter.fromJson(reader)
        1 -> height = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields reach the constructor as null, which the nullable parameters accept.
    return Size(
        width = width,
        height = height
    )
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Size").append(')')
    }
}
