/*
 * Converts a Description to and from a one-key JSON object, "plaintext", with the same shape as
 * DekJsonAdapter.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Description>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "plaintext")

  override fun toJson(writer: JsonWriter, description: Description?) {
    if (description == null) {
      // A null Description is refused rather than written as JSON null; only its plaintext may be
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    stringAdapter.toJson(writer, description.plaintext)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Description {
    var plaintext: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Whatever the String adapter returns is kept, null included. An unknown key is skipped
        // name first, then value, so a nested object under it is passed over whole.
        0 -> plaintext = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Description(
          plaintext = plaintext
      )
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Description").append(')')
    }
}
