/*
 * Reads and writes an OverlayModel as a JSON object through Moshi. A corner may be an explicit
 * null, while height, transparency and width must be non-null numbers when present. Any of the
 * four that is absent keeps the OverlayModel initial value, which is 0 for the numbers and null
 * for the corner. Unknown keys are skipped.
 */
package com.torsarex.api.model.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OverlayModelJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayModel>() {
  /**
   * The indices 0 to 3 in this list are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("corner", "height", "transparency",
      "width")

  private val nullableCornerAdapter: JsonAdapter<OverlayModel.Corner?> =
      moshi.adapter(OverlayModel.Corner::class.java, emptySet(), "corner")

  /**
   * One float adapter serves both height and width.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "height")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "transparency")

  override fun fromJson(reader: JsonReader): OverlayModel {
    var corner: OverlayModel.Corner? = null
    var height: Float? = null
    var transparency: Int? = null
    var width: Float? = null
    // Only corner needs a flag, because null is a legal value for it.
    var corner_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          corner = nullableCornerAdapter.fromJson(reader)
          corner_set = true
        }
        1 -> {
          // A null height fails with a JsonDataException that includes the reader's path.
          height = floatAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'height' was null at ${reader.path}")
        }
        2 -> {
          transparency = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'transparency' was null at ${reader.path}")
        }
        3 -> {
          width = floatAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'width' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"corner":"top-left","width":1.5} yields height 0f and transparency 0.
    return OverlayModel().apply {
      this.corner = if (corner_set) corner else this.corner
      this.height = height ?: this.height
      this.transparency = transparency ?: this.transparency
      this.width = width ?: this.width
    }
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() to allow null.
   */
  override fun toJson(writer: JsonWriter, value: OverlayModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corner")
    nullableCornerAdapter.toJson(writer, value.corner)
    writer.name("height")
    floatAdapter.toJson(writer, value.height)
    writer.name("transparency")
    intAdapter.toJson(writer, value.transparency)
    writer.name("width")
    floatAdapter.toJson(writer, value.width)
    writer.endObject()
  }

  /**
   * The capacity 34 equals the label length, 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OverlayModel").append(')') }
}
