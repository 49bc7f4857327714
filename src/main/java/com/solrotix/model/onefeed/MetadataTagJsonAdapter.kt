/*
 * Converts MetadataTag to and from a JSON object with the members action, category and title. One
 * String adapter serves both category and title. Because MetadataTag declares no defaults,
 * fromJson calls the constructor directly. No mask or reflection is needed. Any member absent from
 * the input arrives as null.
 */
package com.solrotix.model.onefeed

import com.evtetec.model.onefeed.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MetadataTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataTag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "category", "title")

  private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  /**
   * This adapter is shared by category and title. The "category" argument here only labels the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "category")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MetadataTag").append(')') }

  public override fun toJson(writer: JsonWriter, value_: MetadataTag?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * Repeated keys keep the last value, and unrecognised keys are skipped. So {"title":"a","x":1}
   * yields MetadataTag(null, null, "a").
   */
  public override fun fromJson(reader: JsonReader): MetadataTag {
    var action: Action? = null
    var category: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = actionAdapter.fromJson(reader)
        1 -> category = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameters are nullable, so null is accepted for a missing member.
    return MetadataTag(
        action = action,
        category = category,
        title = title
    )
  }
}
