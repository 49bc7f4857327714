/*
 * Converts Cover to and from a JSON object holding one "url" field. Reading matches each name
 * against a prebuilt options table and passes the value to a nullable String adapter, and writing
 * emits the url name and hands the value to that same adapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Cover.
 */
class CoverJsonAdapter(moshi: Moshi) : JsonAdapter<Cover>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(Cover)"

  override fun fromJson(reader: JsonReader): Cover {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "url", and -1 is any other name, whose name and value are skipped. A repeated
      // "url" keeps the last value, and a missing one leaves url null.
      when (reader.selectName(options)) {
        0 -> url = stringNullableAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Cover(
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: Cover?) {
    // A null Cover is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringNullableAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
