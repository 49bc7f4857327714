package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes Crop; every key may be absent or null.
 */
class CropJsonAdapter(moshi: Moshi) : JsonAdapter<Crop>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "size", "aspectRatio")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  private val sizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java, emptySet(), "size")

  override fun toString(): String = "GeneratedJsonAdapter(Crop)"

  override fun fromJson(reader: JsonReader): Crop {
    var url: String? = null
    var size: Size? = null
    var aspectRatio: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        1 -> size = sizeAdapter.fromJson(reader)
        2 -> aspectRatio = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Crop(url = url, size = size, aspectRatio = aspectRatio)
  }

  override fun toJson(writer: JsonWriter, value_: Crop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("size")
    sizeAdapter.toJson(writer, value_.size)
    writer.name("aspectRatio")
    stringAdapter.toJson(writer, value_.aspectRatio)
    writer.endObject()
  }
}
