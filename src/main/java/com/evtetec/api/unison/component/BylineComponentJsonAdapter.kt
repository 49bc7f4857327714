/*
 * Converts BylineComponent objects to and from JSON objects with the keys type and data, and hands
 * the string and the Byline to adapters from the given Moshi instance. Both properties are
 * required and have no defaults, so reading always ends in the plain constructor, with no bit
 * mask.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BylineComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BylineComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val bylineAdapter: JsonAdapter<Byline> = moshi.adapter<Byline>(Byline::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BylineComponent").append(')')
  }

  override fun fromJson(reader: JsonReader): BylineComponent {
    var type: String? = null
    var data_: Byline? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null throws at once via unexpectedNull. A key that never appears throws via
      // missingProperty after the object is closed. Unknown keys are skipped.
      when (reader.selectName(options)) {
        0 -> {
          // type
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // data_
          data_ = bylineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BylineComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Rejects a null value instead of writing JSON null; nullSafe() wraps the adapter to allow that.
   */
  override fun toJson(writer: JsonWriter, value_: BylineComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    bylineAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
