/*
 * Serialises Vertical as a JSON object with text and value members, sharing one nullable string
 * adapter for both. Parsing loops over the object's names, keeps the last value seen for each,
 * discards unknown members and leaves absent ones null. Writing always emits text, then value.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VerticalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Vertical>() {
  /**
   * Index 0 selects text and 1 selects value; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Vertical").append(')') }

  public override fun fromJson(reader: JsonReader): Vertical {
    var text: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Vertical(
        text = text,
        value = value
    )
  }

  /**
   * A null Vertical throws rather than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: Vertical?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
