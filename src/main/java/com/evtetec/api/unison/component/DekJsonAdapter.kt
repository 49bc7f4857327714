/*
 * Reads and writes a Dek as a JSON object holding only "plaintext", handing the value to Moshi's
 * String adapter.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DekJsonAdapter(moshi: Moshi) : JsonAdapter<Dek>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "plaintext")

  override fun toJson(writer: JsonWriter, dek: Dek?) {
    if (dek == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    stringAdapter.toJson(writer, dek.plaintext)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Dek {
    var plaintext: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check: a null or absent "plaintext" leaves the field null, so
        // Dek(plaintext = null) is a valid result, unlike the required fields in
        // DekComponentJsonAdapter.
        0 -> plaintext = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Dek(
          plaintext = plaintext
      )
  }

  /**
   * Capacity 25 is the exact length of "GeneratedJsonAdapter(Dek)": 21 + 3 + 1.
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Dek").append(')')
    }
}
