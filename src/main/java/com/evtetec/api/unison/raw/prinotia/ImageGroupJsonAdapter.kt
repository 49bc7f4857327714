/*
 * Converts ImageGroup objects to and from a JSON object with one "logo" entry, whose value is read
 * and written by Moshi's adapter for Thumbnail. Unknown names are skipped on reading; a null group
 * throws on writing.
 */
package com.evtetec.api.unison.raw.prinotia

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("logo")

  private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?>
      = moshi.adapter(Thumbnail::class.java, emptySet(), "logo")

  /**
   * The capacity is 21 prefix characters, 10 for the class name and 1 parenthesis, 32 in all.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ImageGroup").append(')') }

  override fun fromJson(reader: JsonReader): ImageGroup {
    var logo: Thumbnail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested thumbnail object is consumed entirely by the delegate, leaving the reader at
        // the next name.
        0 -> logo = nullableThumbnailAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageGroup(
        logo = logo
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageGroup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logo")
    nullableThumbnailAdapter.toJson(writer, value.logo)
    writer.endObject()
  }
}
