/*
 * Converts Transition to and from a JSON object whose "duration" key holds a number and whose
 * "transition" key fills the type property. Both keys are required. An explicit null fails as soon
 * as it is read, while a missing key fails only after the whole object has been consumed. Unknown
 * keys are skipped. Output writes duration, then transition.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransitionJsonAdapter(moshi: Moshi) : JsonAdapter<Transition>() {
  /**
   * Options hold JSON names, not property names, so index 1 matches "transition" and not "type".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "transition")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "duration")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  override fun toString(): String {
    // 32 is 21 for the prefix, 10 for "Transition" and 1 for the parenthesis.
    val sb = StringBuilder(32)
    sb.append("GeneratedJsonAdapter(").append("Transition").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): Transition {
    reader.beginObject()
    // These stay nullable until the object ends, so an absent key can be told apart from a read
    // value.
    var duration: Double? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Util.unexpectedNull takes the property name, then the JSON name. For duration the two
        // are the same.
        0 -> duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
        // Here the names differ, so the error reports property type at JSON key "transition".
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "transition", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"duration": 0.5} reaches this point with type still null, so it fails as a missing
    // property.
    return Transition(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        type = type ?: throw Util.missingProperty("type", "transition", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Transition?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    doubleAdapter.toJson(writer, value.duration)
    // Written under the JSON name, so the output reads back through fromJson above.
    writer.name("transition")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
