/*
 * Reads and writes Tap as a JSON object with action and title members, both handled by one
 * nullable string adapter. fromJson fills locals from matching names, skips any other name
 * together with its value, then builds Tap. toJson writes both names in that order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TapJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Tap>() {
  /**
   * Index 0 is action and 1 is title, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "action")

  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tap").append(')') }

  public override fun fromJson(reader: JsonReader): Tap {
    var action: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tap(
        action = action,
        title = title
    )
  }

  /**
   * Whether null members appear in the output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: Tap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
