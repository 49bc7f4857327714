/*
 * Converts ContentStateBadge objects to and from a JSON object with a single "icon" string, using
 * a String adapter taken from the given Moshi instance. fromJson keeps only "icon" and skips every
 * other name; toJson writes "icon" back and refuses a null badge.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentStateBadgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentStateBadge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon")

  private val nullableStringAdapter: JsonAdapter<String?>
      = moshi.adapter(String::class.java, emptySet(), "icon")

  /**
   * The capacity 39 is the exact length of the result: 21 characters of prefix, 17 of the class
   * name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ContentStateBadge").append(')') }

  override fun fromJson(reader: JsonReader): ContentStateBadge {
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated "icon" overwrites the earlier value, and a missing one leaves the badge's icon
      // null.
      when (reader.selectName(options)) {
        0 -> icon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentStateBadge(
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentStateBadge?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
