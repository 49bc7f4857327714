/*
 * Converts a Crop to and from a JSON object with keys name, url and size. Both string keys share
 * one string adapter, while size goes to Moshi's adapter for Size, which parses the nested object.
 * Keys in the input may come in any order, but output always uses the order name, url, size.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CropJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Crop>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "size")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val sizeAdapter: JsonAdapter<Size> = moshi.adapter(Size::class.java, emptySet(),
      "size")

  public override fun fromJson(reader: JsonReader): Crop? {
    var name: String? = null
    var url: String? = null
    var size: Size? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> url = stringAdapter.fromJson(reader)
        2 -> size = sizeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys leave their locals null, so an empty object {} yields Crop(null, null, null).
    return Crop(
        name = name,
        url = url,
        size = size
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Crop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("size")
    sizeAdapter.toJson(writer, value_.size)
    writer.endObject()
  }

  /**
   * 26 is 21 characters for the prefix, plus 4 for Crop, plus 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Crop").append(')') }
}
