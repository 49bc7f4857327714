/*
 * Converts DtciSession to and from a JSON object whose only kept key is "token", read with a
 * String adapter while other keys are skipped. A null token and a missing token both throw. toJson
 * writes a one-key object and rejects a null session.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DtciSessionJsonAdapter(moshi: Moshi) : JsonAdapter<DtciSession>() {
  private val _options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "token")

  public override fun fromJson(reader: JsonReader): DtciSession {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only "token" is in _options, so the result is 0 or -1: for {"x":1,"token":"t"} the first
      // pass skips "x" and its value, and the second pass stores "t".
      when (reader.selectName(_options)) {
        0 -> {
          token = stringAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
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
    if (token == null) {
      throw Util.missingProperty("token", "token", reader)
    }
    else {
      return DtciSession(token)
    }
  }

  public override fun toJson(writer: JsonWriter, value: DtciSession?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  public override fun toString(): String {
    return buildString(33) { append("GeneratedJsonAdapter(").append("DtciSession").append(')') }
  }
}
