/*
 * Maps ProgressiveDownload to a JSON object whose only known key is href, which is read and
 * written through Moshi's String adapter; any other key is skipped during reading.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProgressiveDownloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgressiveDownload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "href")

  /**
   * If href appears more than once, the last value wins; if it never appears, href stays null.
   */
  override fun fromJson(reader: JsonReader): ProgressiveDownload {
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
    return ProgressiveDownload(
        href = href
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProgressiveDownload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    this.stringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 41 is the label's exact length: 21 for the prefix, 19 for the type name and 1 for
    // the closing parenthesis.
    val s = StringBuilder(41)

    s.append("GeneratedJsonAdapter(").append("ProgressiveDownload").append(')')

    return s.toString()
  }
}
