/*
 * Converts Share to and from a JSON object with description, headline and link. The two string
 * fields share one String adapter, and link goes through the Link adapter from Moshi. Unknown keys
 * are skipped.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShareJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Share>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "headline",
      "link")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val linkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java,
      emptySet(), "link")

  override fun fromJson(reader: JsonReader): Share {
    // These start as empty strings to match the Share defaults, so a missing description or
    // headline gives "" rather than null; a key that is present replaces it with whatever the
    // String adapter returns.
    var description: String? = ""
    var headline: String? = ""
    var link: Link? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> description = this.stringAdapter.fromJson(reader)
        1 -> headline = this.stringAdapter.fromJson(reader)
        2 -> link = this.linkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Share(
        description = description,
        headline = headline,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value_: Share?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("headline")
    this.stringAdapter.toJson(writer, value_.headline)
    writer.name("link")
    this.linkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  override fun toString(): String {
    // 27 is the label's exact length: 21 for the prefix, 5 for the type name and 1 for the closing
    // parenthesis.
    val s = StringBuilder(27)

    s.append("GeneratedJsonAdapter(").append("Share").append(')')

    return s.toString()
  }
}
