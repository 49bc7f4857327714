/*
 * Converts NotificationTokenBodyModel to and from a JSON object with a single required deviceToken
 * string. The model is constructed only after parsing, with the token passed to the constructor.
 * Both an explicit null and a missing key fail with JsonDataException.
 */
package com.torsarex.api.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationTokenBodyModelJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationTokenBodyModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceToken")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deviceToken")

  override fun fromJson(reader: JsonReader): NotificationTokenBodyModel {
    var deviceToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceToken = stringAdapter.fromJson(reader)
          // Rejecting null here gives a message about a null value, distinct from the missing-key
          // error raised after the loop.
          if (deviceToken == null) {
            throw JsonDataException("Non-null value 'deviceToken' was null at ${reader.path}")
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // deviceToken can still be null here only if the key never appeared, since a present null has
    // already thrown.
    if (deviceToken == null) {
      throw JsonDataException("Required property 'deviceToken' missing at ${reader.path}")
    } else {
      return NotificationTokenBodyModel(deviceToken)
    }
  }

  override fun toJson(writer: JsonWriter, value: NotificationTokenBodyModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value.deviceToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"NotificationTokenBodyModel"})"
}
