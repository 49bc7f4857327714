/*
 * Reads and writes a Tap as a one-key JSON object through Moshi, passing the "action" value to
 * Moshi's String adapter. Decoding walks every key, keeps the "action" value and skips all other
 * keys, while encoding always writes the name "action".
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TapJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tap>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  /**
   * The capacity of 25 is the exact length of the result: 21 characters of prefix, 3 for "Tap" and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tap").append(')') }

  public override fun fromJson(reader: JsonReader): Tap {
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of "action" in options; if the key repeats, the last value
        // overwrites the earlier ones.
        0 -> action = actionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // action is still null here when the object had no "action" key.
    return Tap(
        action = action
    )
  }

  public override fun toJson(writer: JsonWriter, value: Tap?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.endObject()
  }
}
