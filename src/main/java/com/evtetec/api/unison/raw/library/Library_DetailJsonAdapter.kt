/*
 * Reads and writes a Library.Detail object whose four string properties are all optional; one
 * nullable string adapter serves every field, and unknown keys are skipped.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Library_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<Library.Detail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("format", "quantity",
            "title", "type")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "format")
    override fun fromJson(reader: JsonReader): Library.Detail {
        var format: String? = null
    var quantity: String? = null
    var title: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // A repeated key overwrites: {"format":"a","format":"b"} leaves format = "b".
          0 -> format = stringAdapter.fromJson(reader)
          1 -> quantity = stringAdapter.fromJson(reader)
          2 -> title = stringAdapter.fromJson(reader)
          3 -> type = stringAdapter.fromJson(reader)
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // No property is required, so {} or an object with only unknown keys yields a Detail whose
    // four fields are all null, and JSON null values pass through as null.
    return Library.Detail(
        format = format,
        quantity = quantity,
        title = title,
        type = type
    )
  }

    override fun toJson(writer: JsonWriter, value_: Library.Detail?) {
        if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the fixed order format, quantity, title, type, whatever order they were
    // read in.
    writer.beginObject()
    writer.name("format")
    stringAdapter.toJson(writer, value_.format)
    writer.name("quantity")
    stringAdapter.toJson(writer, value_.quantity)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

    override fun toString() = "GeneratedJsonAdapter(${"Library.Detail"})"
}
