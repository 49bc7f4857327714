/*
 * Converts ContentAuthorization to and from a JSON object whose one known field is "metering". It
 * hands that value to the Moshi adapter for ContentMetering.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentAuthorizationJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAuthorization>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metering")
  private val meteringAdapter: JsonAdapter<ContentMetering?> =
      moshi.adapter(ContentMetering::class.java, emptySet(), "metering")

  override fun fromJson(reader: JsonReader): ContentAuthorization {
    var metering: ContentMetering? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the field's index in options, or -1 for any other name, whose name and
      // value are then both skipped.
      when (reader.selectName(options)) {
        0 -> metering = meteringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent or null "metering" field gives a ContentAuthorization with null metering, because
    // no field here is required.
    return ContentAuthorization(
        metering = metering)
  }

  override fun toJson(writer: JsonWriter, value_: ContentAuthorization?) {
    // Only non-null values are accepted; callers that need to write null must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metering")
    meteringAdapter.toJson(writer, value_.metering)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ContentAuthorization").append(')')
    }
}
