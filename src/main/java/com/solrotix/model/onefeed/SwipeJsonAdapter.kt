/*
 * Reads and writes Swipe as a JSON object with "action", "direction" and "level" strings sharing
 * one String adapter. With no defaults to apply, fromJson needs no mask or reflection and calls
 * the constructor directly, leaving any missing field null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SwipeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Swipe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "direction", "level")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "action")

  /**
   * Whether null fields show up in the output is up to the writer's serializeNulls setting, since
   * each name is always passed on.
   */
  override fun toJson(writer: JsonWriter, value: Swipe?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("direction")
    stringAdapter.toJson(writer, value.direction)
    writer.name("level")
    stringAdapter.toJson(writer, value.level)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Swipe {
    reader.beginObject()
    var action: String? = null
    var direction: String? = null
    var level: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = stringAdapter.fromJson(reader)
        1 -> direction = stringAdapter.fromJson(reader)
        // Unknown names fall to the -1 branch, so input order and extra fields do not matter.
        2 -> level = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields absent from the input arrive here as null.
    return Swipe(
        action = action,
        direction = direction,
        level = level
    )
  }

  /**
   * Capacity 27 is 21 prefix characters, 5 for the name and one parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Swipe").append(')')
    }
}
