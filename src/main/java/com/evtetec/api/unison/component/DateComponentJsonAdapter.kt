/*
 * Converts DateComponent to and from a JSON object with the keys type and data. The data object is
 * passed to the DateComponentData adapter obtained from Moshi. Both keys are required and must not
 * be null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DateComponentJsonAdapter(moshi: Moshi) :
  JsonAdapter<DateComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  /**
   * Typed as non-null String, so a JSON null for type is caught by the elvis throw below.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "type")

  private val dataAdapter: JsonAdapter<DateComponentData> =
      moshi.adapter<DateComponentData>(DateComponentData::class.java, emptySet(), "data")

  @Suppress("UNCHECKED_CAST")
  override public fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DateComponent").append(')')
    }

  override public fun fromJson(reader: JsonReader): DateComponent {
    var type: String? = null
    var data: DateComponentData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        // Errors name the property data_, while the JSON key is data.
        1 -> data = dataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after the object closes. A missing type or data throws missingProperty, which
    // tells an absent key apart from an explicit null.
    return DateComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes type before data, in the same order as the options list.
   */
  override public fun toJson(writer: JsonWriter, value: DateComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
