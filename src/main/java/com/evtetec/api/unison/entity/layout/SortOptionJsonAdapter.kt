/*
 * Converts SortOption to and from a JSON object with "text" and "value" strings. fromJson reads
 * the object in one pass and keeps the last value seen for each field, and toJson always writes
 * text and then value. One String adapter serves both fields.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SortOptionJsonAdapter(moshi: Moshi) : JsonAdapter < SortOption > () {
  private val options: JsonReader.Options = JsonReader.Options.of ("text", "value")
  
  private val stringAdapter: JsonAdapter < String > = moshi.adapter (String::class.java, emptySet (), "text")
  
  override fun fromJson(reader: JsonReader): SortOption {
    reader.beginObject()
    var text: String? = null
    var value: String? = null
    
    while (reader.hasNext()) {
      // selectName gives 0 for "text", 1 for "value" and -1 for any other name, so key order in
      // the input does not matter.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          text = stringAdapter.fromJson(reader)
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Missing fields stay null, so {} gives SortOption(text = null, value = null).
    return SortOption(text = text, value = value)
  }
  
  override fun toJson(writer: JsonWriter, option: SortOption?) {
    if (option == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, option.text)
    writer.name("value")
    stringAdapter.toJson(writer, option.value)
    writer.endObject()
  }
  
  override fun toString(): String {
    // The capacity of 32 is the 21-character prefix, 10 for SortOption and 1 for the parenthesis,
    // so the builder never grows.
    val sb = StringBuilder(32)
    sb.append("GeneratedJsonAdapter(").append("SortOption").append(')')
    return sb.toString()
  }
}
