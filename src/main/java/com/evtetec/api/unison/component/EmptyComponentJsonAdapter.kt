/*
 * Serialises an EmptyComponent as a JSON object with "type" then "data", handing the nested value
 * to the Empty adapter obtained from Moshi. Reading accepts the keys in any order and ignores
 * extra keys. Both known keys must appear with non-null values before the component is
 * constructed.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmptyComponentJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val emptyAdapter: JsonAdapter<Empty> = moshi.adapter(Empty::class.java, emptySet(), "data")

  override fun toJson(writer: JsonWriter, component: EmptyComponent?) {
    // Throws for a null component instead of emitting JSON null.
    if (component == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, component.type)
    writer.name("data")
    emptyAdapter.toJson(writer, component.data)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): EmptyComponent {
    var type: String? = null
    var _data: Empty? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // Example: {"type":"x","data":null} throws here, while {"type":"x"} gets through the loop
        // and then throws at construction because "data" is missing.
        1 -> _data = emptyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmptyComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = _data ?: throw Util.missingProperty("data_", "data", reader)
      )
  }

  /**
   * Capacity 36 equals the length of "GeneratedJsonAdapter(EmptyComponent)": 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EmptyComponent").append(')')
    }
}
