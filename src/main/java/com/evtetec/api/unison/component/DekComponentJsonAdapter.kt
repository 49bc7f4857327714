/*
 * Converts a DekComponent to and from a JSON object with "type" and "data" keys, writing them in
 * that order. The string and Dek adapters are fetched from the Moshi instance once, at
 * construction, and then reused. fromJson collects each key into a local and builds the component
 * only after the object is closed.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DekComponentJsonAdapter(moshi: Moshi) : JsonAdapter<DekComponent>() {
  /**
   * Index order matters: selectName returns 0 for "type" and 1 for "data", which must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dekAdapter: JsonAdapter<Dek> = moshi.adapter(Dek::class.java, emptySet(), "data")

  override fun toJson(writer: JsonWriter, component: DekComponent?) {
    if (component == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, component.type)
    writer.name("data")
    dekAdapter.toJson(writer, component.data)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DekComponent {
    var type: String? = null
    var _data: Dek? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // An explicit null fails here as unexpected, while a key that never appears fails later as
        // missing; a repeated key overwrites the earlier value.
        1 -> _data = dekAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DekComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = _data ?: throw Util.missingProperty("data_", "data", reader)
      )
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DekComponent").append(')')
    }
}
