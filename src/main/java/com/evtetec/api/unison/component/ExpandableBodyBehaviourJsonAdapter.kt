/*
 * Converts an ExpandableBodyBehaviour to and from a JSON object with three required keys, "type",
 * "collapsedLineCount" and "collapsedCharacterCount", written in that order. One Int adapter from
 * Moshi serves both counts. fromJson holds each value in a nullable local so it can tell a key it
 * never saw from one it has read. Every local must be filled before the object is built.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpandableBodyBehaviourJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExpandableBodyBehaviour>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "collapsedLineCount", "collapsedCharacterCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Resolved once with the first count's name but also reused for collapsedCharacterCount, since
   * both are plain Int values.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "collapsedLineCount")

  override fun toJson(writer: JsonWriter, expandableBodyBehaviour: ExpandableBodyBehaviour?) {
    if (expandableBodyBehaviour == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, expandableBodyBehaviour.type)
    writer.name("collapsedLineCount")
    intAdapter.toJson(writer, expandableBodyBehaviour.collapsedLineCount)
    writer.name("collapsedCharacterCount")
    intAdapter.toJson(writer, expandableBodyBehaviour.collapsedCharacterCount)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ExpandableBodyBehaviour {
    var type: String? = null
    var collapsedLineCount: Int? = null
    var collapsedCharacterCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> collapsedLineCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collapsedLineCount", "collapsedLineCount", reader)
        // Counts are accepted as given; no range check applies, so 0 or a negative number passes
        // through unchanged.
        2 -> collapsedCharacterCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collapsedCharacterCount", "collapsedCharacterCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExpandableBodyBehaviour(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        collapsedLineCount = collapsedLineCount ?: throw Util.missingProperty("collapsedLineCount", "collapsedLineCount", reader),
        collapsedCharacterCount = collapsedCharacterCount ?: throw Util.missingProperty("collapsedCharacterCount", "collapsedCharacterCount", reader)
      )
  }

  /**
   * Capacity 45 is 21 + 23 + 1, the length of "GeneratedJsonAdapter(ExpandableBodyBehaviour)".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ExpandableBodyBehaviour").append(')')
    }
}
