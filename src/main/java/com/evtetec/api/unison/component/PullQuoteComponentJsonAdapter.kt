/*
 * Maps a PullQuoteComponent to and from a JSON object with the keys "type" and "data". type is
 * decoded with a String adapter and data with a PullQuote adapter, both taken from Moshi. fromJson
 * gathers both values in local variables during one pass over the keys and checks that each is
 * present afterwards. toJson emits type first, then data.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PullQuoteComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<PullQuoteComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val pullQuoteAdapter: JsonAdapter<PullQuote> = moshi.adapter(PullQuote::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PullQuoteComponent").append(')') }

  override fun fromJson(reader: JsonReader): PullQuoteComponent {
    var type: String? = null
    var data_: PullQuote? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type fails immediately with unexpectedNull, whereas an absent type fails
        // only later, as missingProperty, after endObject.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> data_ = pullQuoteAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, so an unknown key that holds a nested object such
          // as {"x":{"y":1}} is passed over completely.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PullQuoteComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PullQuoteComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    pullQuoteAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
