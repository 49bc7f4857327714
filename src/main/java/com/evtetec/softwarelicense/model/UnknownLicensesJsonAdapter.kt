/*
 * Converts UnknownLicenses to and from a JSON object with string fields "name" and "url" through
 * Moshi. Reading walks the keys once, matches each against a fixed options table by index, and
 * skips any other key with its value, so a missing key leaves that field null. Writing always
 * emits both keys, name before url, through one String adapter taken from Moshi at construction.
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "MoveLambdaOutsideParentheses")
class UnknownLicensesJsonAdapter(moshi: Moshi) : JsonAdapter<UnknownLicenses>() {
  /**
   * selectName returns a position in this list, so the 0 and 1 branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): UnknownLicenses {
    var name: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnknownLicenses(
        name = name,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnknownLicenses?) {
    // A null value is rejected here, so callers must wrap the adapter with nullSafe() to write
    // nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(")
      append("UnknownLicenses")
      append(')')
    }
}
