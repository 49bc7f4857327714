/*
 * Converts Sorts to and from JSON objects with the members queryName, selectedValue and verticals.
 * Reading walks the object once and matches each name against a prebuilt options table. Each value
 * goes to a shared string adapter or to a list adapter taken from the same Moshi instance. Writing
 * emits all three names in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SortsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Sorts>() {
  /**
   * The positions here are the indices selectName returns, so they must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("queryName", "selectedValue",
      "verticals")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "queryName")

  private val verticalsAdapter: JsonAdapter<List<SortOption>?> =
      moshi.adapter<List<SortOption>?>(Types.newParameterizedType(List::class.java,
      SortOption::class.java), emptySet(), "verticals")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Sorts").append(')') }

  /**
   * Names absent from the input leave their member null, and a repeated name keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): Sorts {
    var queryName: String? = null
    var selectedValue: String? = null
    var verticals: List<SortOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          queryName = stringAdapter.fromJson(reader)
        }
        1 -> {
          selectedValue = stringAdapter.fromJson(reader)
        }
        2 -> {
          verticals = verticalsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sorts(
        queryName = queryName,
        selectedValue = selectedValue,
        verticals = verticals
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Sorts?) {
    // Null input is rejected here; wrapping the adapter with nullSafe() makes it write JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("queryName")
    stringAdapter.toJson(writer, value_.queryName)
    writer.name("selectedValue")
    stringAdapter.toJson(writer, value_.selectedValue)
    writer.name("verticals")
    verticalsAdapter.toJson(writer, value_.verticals)
    writer.endObject()
  }
}
