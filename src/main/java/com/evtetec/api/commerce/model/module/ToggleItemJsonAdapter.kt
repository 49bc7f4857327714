package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ToggleItem.
 */
class ToggleItemJsonAdapter(moshi: Moshi) : JsonAdapter<ToggleItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "titleText", "subTitleText", "promoText", "sku")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "titleText")

  override fun toString(): String = "GeneratedJsonAdapter(ToggleItem)"

  override fun fromJson(reader: JsonReader): ToggleItem {
    var key: String? = null
    var titleText: String? = null
    var subTitleText: String? = null
    var promoText: String? = null
    var sku: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> titleText = stringNullableAdapter.fromJson(reader)
        2 -> subTitleText = stringNullableAdapter.fromJson(reader)
        3 -> promoText = stringNullableAdapter.fromJson(reader)
        4 -> sku = stringNullableAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ToggleItem(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        titleText = titleText,
        subTitleText = subTitleText,
        promoText = promoText,
        sku = sku
    )
  }

  override fun toJson(writer: JsonWriter, value_: ToggleItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("titleText")
    stringNullableAdapter.toJson(writer, value_.titleText)
    writer.name("subTitleText")
    stringNullableAdapter.toJson(writer, value_.subTitleText)
    writer.name("promoText")
    stringNullableAdapter.toJson(writer, value_.promoText)
    writer.name("sku")
    stringNullableAdapter.toJson(writer, value_.sku)
    writer.endObject()
  }
}
