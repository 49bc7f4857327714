/*
 * Converts ToolTip objects to and from JSON with Moshi, reusing four child adapters taken from the
 * Moshi instance at construction. fromJson collects the five properties into nullable locals while
 * scanning keys, then calls the ToolTip constructor directly, because no property has a default.
 * toJson writes the five properties back in declaration order.
 */
package com.solrotix.model.configuration

import com.solrotix.model.common.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ToolTipJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ToolTip>() {
  /**
   * Positions 0 to 4 here are the case values in fromJson's when block; a key outside this list
   * yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "textColor",
      "textKey", "timeInScreenInSecs", "cancelOnTouchOutside")

  /**
   * Serves both backgroundColor and textColor, since they share the HexColor type.
   */
  private val hexColorAdapter: JsonAdapter<HexColor> = moshi.adapter(HexColor::class.java, emptySet(),
      "backgroundColor")

  private val textKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "textKey")

  private val timeInScreenInSecsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "timeInScreenInSecs")

  private val cancelOnTouchOutsideAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "cancelOnTouchOutside")

  /**
   * Capacity 29 is the exact length of the result: 21 for the prefix, 7 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ToolTip").append(')')
  }

  override fun fromJson(reader: JsonReader): ToolTip {
    var backgroundColor: HexColor? = null
    var textColor: HexColor? = null
    var textKey: String? = null
    var timeInScreenInSecs: Int? = null
    var cancelOnTouchOutside: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns only -1 or an index into options, so these cases cover every result. A
      // repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any of these properties throws at once, before the rest of the object is
        // read.
        0 -> backgroundColor = hexColorAdapter.fromJson(reader) ?: throw unexpectedNull("backgroundColor",
            "backgroundColor", reader)
        1 -> textColor = hexColorAdapter.fromJson(reader) ?: throw unexpectedNull("textColor", "textColor", reader)
        2 -> textKey = textKeyAdapter.fromJson(reader) ?: throw unexpectedNull("textKey", "textKey", reader)
        3 -> timeInScreenInSecs = timeInScreenInSecsAdapter.fromJson(reader) ?: throw unexpectedNull("timeInScreenInSecs",
            "timeInScreenInSecs", reader)
        4 -> cancelOnTouchOutside = cancelOnTouchOutsideAdapter.fromJson(reader) ?:
            throw unexpectedNull("cancelOnTouchOutside", "cancelOnTouchOutside", reader)
      }
    }
    reader.endObject()
    // Absent properties are checked in argument order, so backgroundColor is reported first when
    // several are missing. Since every value was null-checked while reading, a null local here can
    // only mean its key never appeared.
    return ToolTip(
        backgroundColor = backgroundColor ?: throw missingProperty("backgroundColor", "backgroundColor", reader),
        textColor = textColor ?: throw missingProperty("textColor", "textColor", reader),
        textKey = textKey ?: throw missingProperty("textKey", "textKey", reader),
        timeInScreenInSecs = timeInScreenInSecs ?: throw missingProperty("timeInScreenInSecs",
            "timeInScreenInSecs", reader),
        cancelOnTouchOutside = cancelOnTouchOutside ?: throw missingProperty("cancelOnTouchOutside",
            "cancelOnTouchOutside", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ToolTip?) {
    // Null is rejected instead of being written; wrapping this adapter with nullSafe() handles
    // null values before they reach this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    hexColorAdapter.toJson(writer, value_.backgroundColor)
    writer.name("textColor")
    hexColorAdapter.toJson(writer, value_.textColor)
    writer.name("textKey")
    textKeyAdapter.toJson(writer, value_.textKey)
    writer.name("timeInScreenInSecs")
    timeInScreenInSecsAdapter.toJson(writer, value_.timeInScreenInSecs)
    writer.name("cancelOnTouchOutside")
    cancelOnTouchOutsideAdapter.toJson(writer, value_.cancelOnTouchOutside)
    writer.endObject()
  }
}
