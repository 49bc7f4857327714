/*
 * Converts Source to and from a JSON object holding only href, which is read and written through
 * Moshi's String adapter; other keys are skipped, name and value.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Source>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "href")

  override fun fromJson(reader: JsonReader): Source {
    var href: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> href = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Source(
        href = href
    )
  }

  /**
   * A null Source is rejected rather than written as JSON null, while a null href is simply passed
   * on to the String adapter after its name.
   */
  override fun toJson(writer: JsonWriter, value_: Source?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    this.stringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }

  override fun toString(): String {
    // 28 covers the prefix's 21 characters, the 6 of the type name and the closing parenthesis.
    val s = StringBuilder(28)

    s.append("GeneratedJsonAdapter(").append("Source").append(')')

    return s.toString()
  }
}
