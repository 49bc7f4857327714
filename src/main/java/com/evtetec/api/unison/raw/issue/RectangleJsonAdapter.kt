/*
 * Reads and writes a Rectangle as a JSON object with "size" and "topLeft" keys, passing each
 * nested value to the adapter Moshi supplies for Size or TopLeft. Reading accepts the keys in any
 * order, skips unknown ones, and builds the Rectangle only after the object closes. A null or
 * missing key fails with a data error. Writing emits size, then topLeft.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RectangleJsonAdapter(moshi: Moshi) : JsonAdapter<Rectangle>() {
  /**
   * The position of each name here is what selectName returns: 0 for "size" and 1 for "topLeft".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("size", "topLeft")

  private val sizeAdapter: JsonAdapter<Size> = moshi.adapter(Size::class.java, emptySet(), "size")
  private val topLeftAdapter: JsonAdapter<TopLeft> = moshi.adapter(TopLeft::class.java, emptySet(), "topLeft")

  override fun toString(): String {
    // The capacity of 31 is the label's exact length: 21 for the prefix, 9 for the name and 1 for
    // the closing parenthesis.
    val sb = StringBuilder(31)
    sb.append("GeneratedJsonAdapter(").append("Rectangle").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): Rectangle {
    reader.beginObject()
    var size: Size? = null
    var topLeft: TopLeft? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once instead of being stored. A repeated key overwrites
        // the earlier value.
        0 -> size = sizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        1 -> topLeft = topLeftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topLeft", "topLeft", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a missing key is reported once the whole object
    // has been consumed.
    return Rectangle(
        size = size ?: throw Util.missingProperty("size", "size", reader),
        topLeft = topLeft ?: throw Util.missingProperty("topLeft", "topLeft", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Rectangle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size")
    sizeAdapter.toJson(writer, value.size)
    writer.name("topLeft")
    topLeftAdapter.toJson(writer, value.topLeft)
    writer.endObject()
  }
}
