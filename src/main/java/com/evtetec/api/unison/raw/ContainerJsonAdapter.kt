/*
 * Reads and writes Container as a JSON object with "id" and "type" fields. fromJson walks the
 * object once, matching each name against the options table and skipping unknown ones. It builds
 * the Container only after the closing brace, so the required id can be checked. toJson writes
 * both fields in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContainerJsonAdapter(moshi: Moshi) : JsonAdapter<Container>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): Container {
    var id: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id fails here at once, while an absent id is only caught after the
        // loop.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = typeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":"x"} reaches this point with id still null and throws missingProperty,
    // while an absent type just stays null.
    return Container(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type)
  }

  override fun toJson(writer: JsonWriter, value_: Container?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Container").append(')')
    }
}
