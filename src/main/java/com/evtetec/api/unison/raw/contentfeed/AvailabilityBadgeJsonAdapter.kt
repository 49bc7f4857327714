/*
 * Converts AvailabilityBadge to and from JSON objects, using one shared nullable String adapter
 * for both fields. Because neither property has a default, reading needs no bit mask or reflection
 * and calls the constructor directly.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailabilityBadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailabilityBadge>() {
  /**
   * selectName returns 0 for icon and 1 for title, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AvailabilityBadge").append(')') }

  override fun toJson(writer: JsonWriter, value: AvailabilityBadge?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AvailabilityBadge {
    // A key that is absent or null leaves its field null; if a key repeats, the last value wins.
    var icon: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvailabilityBadge(
        icon = icon,
        title = title
    )
  }
}
