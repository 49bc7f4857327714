/*
 * Maps ViewOption to a JSON object with four keys. fromJson loops over the names and sends the
 * three string fields to one shared String adapter and "verticals" to a List<Vertical> adapter
 * from Moshi. It skips unknown keys, and a repeated key keeps its last value. toJson writes all
 * four names in the fixed order title, queryName, selectedValue, verticals. Null field values are
 * passed through to the writer, whose null settings decide whether they appear.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Vertical
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ViewOptionJsonAdapter(moshi: Moshi) : JsonAdapter < ViewOption > () {
  private val options: JsonReader.Options = JsonReader.Options.of ("title", "queryName", "selectedValue", "verticals")
  
  /**
   * This one adapter serves title, queryName and selectedValue. The "title" argument is only the
   * field name Moshi uses in its error messages.
   */
  private val stringAdapter: JsonAdapter < String? > = moshi.adapter (String::class.java, emptySet (), "title")
  
  private val verticalListAdapter: JsonAdapter < List<Vertical> ? > = moshi.adapter (Types.newParameterizedType (List::class.java, Vertical::class.java), emptySet (), "verticals")
  
  override fun fromJson(reader: JsonReader): ViewOption {
    reader.beginObject ()
    
    var title: String? = null
    var queryName: String? = null
    var selectedValue: String? = null
    var verticals: List < Vertical > ? = null
    
    while (reader.hasNext ()) {
      // Indices follow the options table: 0 is title, 1 is queryName, 2 is selectedValue, 3 is
      // verticals, and -1 is an unknown name.
      when (reader.selectName (this.options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName ()
          reader.skipValue ()
        }
        0 -> title = this.stringAdapter.fromJson (reader)
        1 -> queryName = this.stringAdapter.fromJson (reader)
        2 -> selectedValue = this.stringAdapter.fromJson (reader)
        3 -> verticals = this.verticalListAdapter.fromJson (reader)
      }
    }
    reader.endObject ()
    // For example, {"title":"A","extra":1} gives ViewOption(title = "A") with the other three
    // fields null.
    return ViewOption(
      title = title,
      queryName = queryName,
      selectedValue = selectedValue,
      verticals = verticals
    )
  }
  
  override fun toJson(writer: JsonWriter, value_: ViewOption?) {
    // Writing a null ViewOption throws unless the adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject ()
    writer.name ("title")
    this.stringAdapter.toJson (writer, value_.title)
    writer.name ("queryName")
    this.stringAdapter.toJson (writer, value_.queryName)
    writer.name ("selectedValue")
    this.stringAdapter.toJson (writer, value_.selectedValue)
    writer.name ("verticals")
    this.verticalListAdapter.toJson (writer, value_.verticals)
    writer.endObject ()
  }
  
  override fun toString(): String {
    // The capacity of 32 is 21 for the prefix, 10 for ViewOption and 1 for the parenthesis.
    val sb = StringBuilder(32)
    sb.append("GeneratedJsonAdapter(").append("ViewOption").append(')')
    return sb.toString ()
  }
}
