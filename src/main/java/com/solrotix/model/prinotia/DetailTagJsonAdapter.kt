/*
 * Converts a DetailTag to and from a JSON object with five keys. The four string keys share one
 * string adapter and quantity uses a boxed Int adapter, so each value goes to the adapter for its
 * property type. Every constructor argument is passed explicitly, so absent keys come through as
 * null.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DetailTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailTag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("color", "format", "quantity",
      "title", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "color")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter to match quantity's Int? type. A
   * quantity like 2.5, or one beyond the Int range, makes reading fail instead of being rounded.
   */
  private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "quantity")

  public override fun fromJson(reader: JsonReader): DetailTag? {
    var color: String? = null
    var format: String? = null
    var quantity: Int? = null
    var title: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order in options: 0 color, 1 format, 2 quantity, 3 title, 4 type. A key
      // seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> color = stringAdapter.fromJson(reader)
        1 -> format = stringAdapter.fromJson(reader)
        2 -> quantity = nullableIntAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DetailTag(
        color = color,
        format = format,
        quantity = quantity,
        title = title,
        type = type
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DetailTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("format")
    stringAdapter.toJson(writer, value_.format)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 31 is 21 for the prefix, plus 9 for DetailTag, plus 1 for the bracket.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DetailTag").append(')') }
}
