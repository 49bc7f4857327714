/*
 * Converts Inline values to and from a JSON object with the string members action, title and icon.
 * Both directions share one String adapter taken from the Moshi instance. The name table fixes the
 * selectName indexes 0, 1 and 2 that fromJson switches on. Reading stores each recognised member
 * in a local and skips any other key, then builds Inline from the three locals. A member missing
 * from the input is passed to Inline as null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InlineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Inline>() {
  /**
   * The order here must match the when branches in fromJson, so "title" selects 1 and "icon"
   * selects 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "title", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  /**
   * Capacity 28 is the exact length of "GeneratedJsonAdapter(Inline)", which is 21 + 6 + 1
   * characters.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Inline").append(')') }

  public override fun toJson(writer: JsonWriter, value_: Inline?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Inline {
    var action: String? = null
    var title: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> action = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Inline(
        action = action,
        title = title,
        icon = icon
    )
  }
}
