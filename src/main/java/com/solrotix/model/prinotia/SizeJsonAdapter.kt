/*
 * Reads and writes a Size as a JSON object with width and height, both through one Int adapter.
 * Keys other than these two are skipped.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Size>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  /**
   * javaObjectType asks for java.lang.Integer rather than primitive int, which matches the Int?
   * fields.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

  override fun fromJson(reader: JsonReader): Size {
    // Both start null, so an object missing either key still builds a Size even though its
    // constructor has no defaults.
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> width = this.integerAdapter.fromJson(reader)
        1 -> height = this.integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Size(
        width = width,
        height = height
    )
  }

  override fun toJson(writer: JsonWriter, value_: Size?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    this.integerAdapter.toJson(writer, value_.width)
    writer.name("height")
    this.integerAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  override fun toString(): String {
    // 26 is 21 for the prefix, plus 4 for the type name, plus 1 for the parenthesis.
    val s = StringBuilder(26)

    s.append("GeneratedJsonAdapter(").append("Size").append(')')

    return s.toString()
  }
}
