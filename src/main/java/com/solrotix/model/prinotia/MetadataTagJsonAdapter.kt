/*
 * Converts a MetadataTag to and from a JSON object with the keys action, category and title.
 * fromJson walks the object once and matches each key against the options table. It then hands the
 * value to a nested adapter taken from the Moshi instance. toJson writes the three keys back in
 * that fixed order, and one String adapter serves both category and title.
 */
package com.solrotix.model.prinotia

import com.evtetec.model.prinotia.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetadataTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataTag>() {
  /**
   * selectName returns indices in this order, so 0 is action, 1 is category and 2 is title;
   * reordering these names without reordering the when branches would store values in the wrong
   * field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "category", "title")

  private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
      emptySet(), "action")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

  override fun fromJson(reader: JsonReader): MetadataTag {
    var action: Action? = null
    var category: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice overwrites its earlier value, and a key that never appears leaves its
      // field null.
      when (reader.selectName(this.options)) {
        0 -> action = this.actionAdapter.fromJson(reader)
        1 -> category = this.stringAdapter.fromJson(reader)
        2 -> title = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MetadataTag(
        action = action,
        category = category,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: MetadataTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    this.actionAdapter.toJson(writer, value_.action)
    writer.name("category")
    this.stringAdapter.toJson(writer, value_.category)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String {
    val s = StringBuilder(33)

    s.append("GeneratedJsonAdapter(").append("MetadataTag").append(')')

    return s.toString()
  }
}
