/*
 * Reads and writes PodcastShow as a JSON object whose "id" and "title" strings are both required.
 * fromJson rejects a JSON null at once through Util.unexpectedNull. After the object closes, it
 * rejects a missing key through Util.missingProperty. Unknown names are skipped, and a repeated
 * key keeps its last value.
 */
package com.evtetec.api.unison.entity.podcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PodcastShowJsonAdapter(moshi: Moshi) : JsonAdapter < PodcastShow > () {
  private val options: JsonReader.Options = JsonReader.Options.of ("id", "title")
  
  private val stringAdapter: JsonAdapter < String > = moshi.adapter (String::class.java, emptySet (), "id")
  
  override fun fromJson(reader: JsonReader): PodcastShow {
    reader.beginObject ()
    
    var id: String? = null
    var title: String? = null
    
    while (reader.hasNext ()) {
      when (reader.selectName (this.options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName ()
          reader.skipValue ()
        }
        // A null value fails right away. The error names both the Kotlin property and the JSON
        // key, which are the same for this type.
        0 -> id = this.stringAdapter.fromJson (reader) ?: throw Util.unexpectedNull("id", "id",
                                                           reader)
        1 -> title = this.stringAdapter.fromJson (reader) ?: throw Util.unexpectedNull("title", "title",
                                                                 reader)
      }
    }
    reader.endObject ()
    
    // Presence is checked only after endObject, so {"id":"7"} reads fully and then fails on title.
    return PodcastShow(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }
  
  override fun toJson(writer: JsonWriter, value_: PodcastShow?) {
    // A null PodcastShow cannot be written unless the adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject ()
    writer.name ("id")
    this.stringAdapter.toJson (writer, value_.id)
    writer.name ("title")
    this.stringAdapter.toJson (writer, value_.title)
    writer.endObject ()
  }
  
  override fun toString(): String {
    // The capacity of 33 is 21 for the prefix, 11 for PodcastShow and 1 for the parenthesis.
    val sb = StringBuilder(33)
    sb.append("GeneratedJsonAdapter(").append("PodcastShow").append(')')
    return sb.toString ()
  }
}
