/*
 * Converts Meter to and from a JSON object with the keys eligibleTime and remaining, both of which
 * are required. fromJson reads the keys in any order, skips unknown ones, and then calls the
 * constructor directly, because neither property has a default. A JSON null fails at the point it
 * is read, and an absent key fails after the object closes. toJson writes both keys.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MeterJsonAdapter(moshi: Moshi) : JsonAdapter<Meter>() {
  @OptIn(ExperimentalStdlibApi::class)
  private val options: JsonReader.Options = JsonReader.Options.of("eligibleTime", "remaining")

  @OptIn(ExperimentalStdlibApi::class)
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eligibleTime")

  @OptIn(ExperimentalStdlibApi::class)
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "remaining")

  /**
   * The capacity of 27 is the length of GeneratedJsonAdapter(Meter): 21 + 5 + 1 characters.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Meter").append(')') }

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): Meter {
    var eligibleTime: String? = null
    // The value is boxed as Int? so that "never read" can be told apart from any real count,
    // including 0.
    var remaining: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a null value fails here through unexpectedNull.
        0 -> eligibleTime = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("eligibleTime", "eligibleTime", reader)
        1 -> remaining = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remaining",
            "remaining", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which fails here through missingProperty.
    return Meter(
        eligibleTime = eligibleTime ?: throw Util.missingProperty("eligibleTime", "eligibleTime", reader),
        remaining = remaining ?: throw Util.missingProperty("remaining", "remaining", reader)
    )
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value_: Meter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eligibleTime")
    stringAdapter.toJson(writer, value_.eligibleTime)
    writer.name("remaining")
    intAdapter.toJson(writer, value_.remaining)
    writer.endObject()
  }
}
