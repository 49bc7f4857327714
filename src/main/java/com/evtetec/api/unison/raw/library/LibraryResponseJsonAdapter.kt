/*
 * Reads and writes the single items key of a LibraryResponse, handing the list and each element to
 * the adapter Moshi supplies for List<Library>; any other key is skipped.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LibraryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LibraryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
  /**
   * Element decoding reaches the Library adapter, so a required Library field that is null or
   * absent fails the whole response.
   */
  private val itemsAdapter: JsonAdapter<List<Library>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Library::class.java),
      emptySet(), "items")
    override fun fromJson(reader: JsonReader): LibraryResponse {
        var items: List<Library>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> items = itemsAdapter.fromJson(reader)
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // An object without items, such as {}, yields items = null rather than an empty list.
    return LibraryResponse(
        items = items
    )
  }

    override fun toJson(writer: JsonWriter, value_: LibraryResponse?) {
        if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

    override fun toString() = "GeneratedJsonAdapter(${"LibraryResponse"})"
}
