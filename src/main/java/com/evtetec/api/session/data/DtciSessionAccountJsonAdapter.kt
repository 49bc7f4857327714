/*
 * Converts DtciSessionAccount to and from a JSON object with "id" and "origin". The id goes
 * through a String adapter, and the origin goes through Moshi's adapter for
 * DtciSessionAccountOrigin, which uses the @Json names "oneid" and "device". Unknown keys are
 * skipped and keys may arrive in any order. A repeated key overwrites the value read earlier.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DtciSessionAccountJsonAdapter(moshi: Moshi) : JsonAdapter<DtciSessionAccount>() {
  private val _options: JsonReader.Options = JsonReader.Options.of("id","origin")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val originAdapter: JsonAdapter<DtciSessionAccountOrigin> =
      moshi.adapter(DtciSessionAccountOrigin::class.java, emptySet(), "origin")

  public override fun fromJson(reader: JsonReader): DtciSessionAccount {
    var id: String? = null
    var origin: DtciSessionAccountOrigin? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(_options)) {
        0 -> {
          // A JSON null here throws at once, while a missing "id" is detected only after
          // endObject.
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          origin = originAdapter.fromJson(reader)
          if (origin == null) {
            throw Util.unexpectedNull("origin", "origin", reader)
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
    // "id" is checked before "origin", so an object that lacks both reports the id as missing.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    else if (origin == null) {
      throw Util.missingProperty("origin", "origin", reader)
    }
    else {
      return DtciSessionAccount(id, origin)
    }
  }

  /**
   * A null input throws, so a caller that needs to write nullable values must wrap this adapter
   * with nullSafe(), as the message says.
   */
  public override fun toJson(writer: JsonWriter, value: DtciSessionAccount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("origin")
    originAdapter.toJson(writer, value.origin)
    writer.endObject()
  }

  public override fun toString(): String {
    return buildString(40) { append("GeneratedJsonAdapter(").append("DtciSessionAccount").append(')') }
  }
}
