/*
 * Reads and writes a PhotoComponent as a JSON object with the keys "type" and "data". The string
 * goes through a String adapter and the nested object through a PhotoData adapter, and both
 * adapters are fetched from Moshi once, at construction. fromJson fills local variables while it
 * walks the keys and builds the component only after the closing brace. toJson writes both keys in
 * a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PhotoComponentJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val photoDataAdapter: JsonAdapter<PhotoData> = moshi.adapter(PhotoData::class.java,
      emptySet(), "data")

  /**
   * The capacity of 36 is exactly the label's length: 21 characters for the prefix, 14 for
   * PhotoComponent and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PhotoComponent").append(')') }

  override fun fromJson(reader: JsonReader): PhotoComponent {
    var type: String? = null
    var data_: PhotoData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, which is 0 for type and 1 for data, or -1
      // for any other key; a repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> data_ = photoDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhotoComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhotoComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    photoDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
