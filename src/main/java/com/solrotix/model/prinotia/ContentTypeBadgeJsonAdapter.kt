/*
 * Converts a ContentTypeBadge to and from a JSON object with keys icon and title through Moshi.
 * Reading matches each key against options, parses its value with one shared string adapter and
 * builds the badge only after the object closes. Writing emits both keys in a fixed order.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ContentTypeBadgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentTypeBadge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  public override fun fromJson(reader: JsonReader): ContentTypeBadge? {
    var icon: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, 0 for icon and 1 for title. A repeated key
      // overwrites the earlier value.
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
    return ContentTypeBadge(
        icon = icon,
        title = title
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContentTypeBadge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 38 is the exact length of GeneratedJsonAdapter(ContentTypeBadge): 21 + 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ContentTypeBadge").append(')') }
}
