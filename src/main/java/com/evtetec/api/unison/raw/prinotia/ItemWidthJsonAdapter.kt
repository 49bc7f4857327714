/*
 * Converts ItemWidth objects to and from a JSON object with a numeric "value" and a string "unit",
 * using nullable Float and String adapters from Moshi. fromJson accepts the two names in either
 * order and ignores others; toJson writes "value" before "unit" and throws on a null width.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemWidthJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemWidth>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

  /**
   * Moshi reads the number as a double and narrows it to Float, so a value such as 0.1 comes back
   * only as close as a float can hold.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?>
      = moshi.adapter(String::class.java, emptySet(), "unit")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ItemWidth").append(')') }

  override fun fromJson(reader: JsonReader): ItemWidth {
    var value: Float? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableFloatAdapter.fromJson(reader)
        1 -> unit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ItemWidth(
        value = value,
        unit = unit
    )
  }

  /**
   * The parameter named value shadows nothing, but value.value below is the width's number
   * property, not the object.
   */
  override fun toJson(writer: JsonWriter, value: ItemWidth?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableFloatAdapter.toJson(writer, value.value)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.endObject()
  }
}
