/*
 * Converts ContentTypeBadge objects to and from a JSON object whose only known name is "icon",
 * delegating the string itself to an adapter from Moshi. Reading ignores unknown names; writing
 * throws on a null badge unless the adapter is wrapped with nullSafe().
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentTypeBadgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentTypeBadge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon")

  private val nullableStringAdapter: JsonAdapter<String?>
      = moshi.adapter(String::class.java, emptySet(), "icon")

  /**
   * 21 prefix characters plus 16 for the class name plus 1 parenthesis gives the capacity 38.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ContentTypeBadge").append(')') }

  override fun fromJson(reader: JsonReader): ContentTypeBadge {
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
    return ContentTypeBadge(
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentTypeBadge?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
