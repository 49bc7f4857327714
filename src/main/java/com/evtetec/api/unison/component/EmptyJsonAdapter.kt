/*
 * Maps an Empty to a JSON object with a single required "title" string. Unknown keys are ignored
 * on read, and the title is always written.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmptyJsonAdapter(moshi: Moshi) : JsonAdapter<Empty>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toJson(writer: JsonWriter, `empty`: Empty?) {
    // A null Empty is rejected outright.
    if (empty == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, empty.title)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Empty {
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Title is mandatory: a JSON null fails here, and an object with no "title" key, such as
        // {}, fails at construction below.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Empty(
        title = title ?: throw Util.missingProperty("title", "title", reader)
      )
  }

  /**
   * Capacity 27 matches "GeneratedJsonAdapter(Empty)": 21 + 5 + 1.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Empty").append(')')
    }
}
