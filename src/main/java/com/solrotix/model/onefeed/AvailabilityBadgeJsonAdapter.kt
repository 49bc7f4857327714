/*
 * Converts AvailabilityBadge to and from JSON with Moshi. Its single field, icon, has no default,
 * so fromJson needs no bit mask or reflection. It reads icon, skips unknown names, and calls the
 * constructor directly.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailabilityBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityBadge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon")

  private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  override fun toJson(writer: JsonWriter, value: AvailabilityBadge?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AvailabilityBadge {
    reader.beginObject()
    var icon: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing icon, or an explicit JSON null, leaves icon null.
        0 -> icon = iconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Direct construction is enough here because no parameter has a default that needs to be
    // chosen per field.
    return AvailabilityBadge(
        icon = icon
    )
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("AvailabilityBadge").append(')')
  }
}
