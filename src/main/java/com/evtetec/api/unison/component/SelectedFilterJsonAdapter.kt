/*
 * Reads and writes SelectedFilter as a JSON object with the keys "query" and "value", and a single
 * non-null String adapter from Moshi handles both. The keys may arrive in either order, and
 * unknown keys are skipped. A null or missing query or value raises an error. toJson writes query
 * first, then value.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SelectedFilterJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  /**
   * The capacity is 36 because the prefix has 21 characters, SelectedFilter has 14 and the closing
   * parenthesis adds one.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SelectedFilter").append(')') }

  override fun fromJson(reader: JsonReader): SelectedFilter {
    var query: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
            "query", reader)
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked after endObject, so {"query":"q"} is read to the end and then fails
    // for value, with the reader's path included in the message.
    return SelectedFilter(
        query = query ?: throw Util.missingProperty("query", "query", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelectedFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
