/*
 * Reads and writes DetailTag as a flat JSON object of six names, with one String adapter and one
 * nullable Int adapter taken from Moshi. fromJson collects each value into a local variable as its
 * name arrives, in any order, then builds the tag once the object closes. toJson writes all six
 * names in a fixed order.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailTag>() {
  /**
   * The position of each name here is the index matched in fromJson's when, so reordering this
   * list without renumbering those branches would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("format", "quantity", "title",
      "type", "color", "dateFormat")

  /**
   * This one adapter serves all five string properties, not only "format".
   */
  private val nullableStringAdapter: JsonAdapter<String?>
      = moshi.adapter(String::class.java, emptySet(), "format")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null can come through as
   * null for quantity.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DetailTag").append(')') }

  override fun fromJson(reader: JsonReader): DetailTag {
    var format: String? = null
    var quantity: Int? = null
    var title: String? = null
    var type: String? = null
    var color: String? = null
    var dateFormat: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Absent names leave their property null; with "quantity" given twice, as 1 then 3, the tag
      // ends with 3.
      when (reader.selectName(options)) {
        0 -> format = nullableStringAdapter.fromJson(reader)
        1 -> quantity = nullableIntAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> color = nullableStringAdapter.fromJson(reader)
        5 -> dateFormat = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DetailTag(
        format = format,
        quantity = quantity,
        title = title,
        type = type,
        color = color,
        dateFormat = dateFormat
    )
  }

  override fun toJson(writer: JsonWriter, value: DetailTag?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Unless the writer is set to serialize nulls, Moshi drops a name whose value is written as
    // null, so null properties disappear from the output.
    writer.beginObject()
    writer.name("format")
    nullableStringAdapter.toJson(writer, value.format)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value.quantity)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("dateFormat")
    nullableStringAdapter.toJson(writer, value.dateFormat)
    writer.endObject()
  }
}
