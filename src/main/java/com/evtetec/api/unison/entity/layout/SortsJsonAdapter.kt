/*
 * Reads and writes Sorts as a JSON object with "queryName" and "verticals". fromJson scans the
 * names once and passes each value to a String adapter or a List<SortOption> adapter obtained from
 * Moshi. Unknown names are skipped, absent ones stay null, and a repeated name keeps its last
 * value.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SortsJsonAdapter(moshi: Moshi) : JsonAdapter < Sorts > () {
  private val options: JsonReader.Options = JsonReader.Options.of ("queryName", "verticals")
  
  private val stringAdapter: JsonAdapter < String? > = moshi.adapter (String::class.java, emptySet (), "queryName")
  
  /**
   * Types.newParameterizedType keeps the element type, so Moshi builds an adapter for
   * List<SortOption> rather than for a raw List.
   */
  private val sortOptionListAdapter: JsonAdapter < List<SortOption> ? > = moshi.adapter (Types.newParameterizedType (List::class.java, SortOption::class.java), emptySet (), "verticals")
  
  override fun fromJson(reader: JsonReader): Sorts {
    reader.beginObject ()
    
    var queryName: String? = null
    var verticals: List < SortOption > ? = null
    
    while (reader.hasNext ()) {
      when (reader.selectName (this.options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName ()
          reader.skipValue ()
        }
        0 -> queryName = this.stringAdapter.fromJson (reader)
        1 -> verticals = this.sortOptionListAdapter.fromJson (reader)
      }
    }
    reader.endObject ()
    // Both fields may be null, so input with only unknown keys still yields a Sorts with two
    // nulls.
    return Sorts(
      queryName = queryName,
      verticals = verticals
    )
  }
  
  override fun toJson(writer: JsonWriter, value_: Sorts?) {
    // Writing a null Sorts throws. A caller that needs null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject ()
    writer.name ("queryName")
    this.stringAdapter.toJson (writer, value_.queryName)
    writer.name ("verticals")
    this.sortOptionListAdapter.toJson (writer, value_.verticals)
    writer.endObject ()
  }
  
  override fun toString(): String {
    // The capacity of 27 is 21 for the prefix, 5 for Sorts and 1 for the parenthesis.
    val sb = StringBuilder(27)
    sb.append("GeneratedJsonAdapter(").append("Sorts").append(')')
    return sb.toString ()
  }
}
