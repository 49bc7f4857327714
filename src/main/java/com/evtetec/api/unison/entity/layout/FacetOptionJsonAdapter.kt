package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.FacetRange
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes FacetOption. Every key may be absent; a missing configuration reads as "".
 */
class FacetOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FacetOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "title", "queryName",
      "range", "configuration")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  private val facetRangeAdapter: JsonAdapter<FacetRange?> = moshi.adapter(FacetRange::class.java,
      emptySet(), "range")

  override fun toString(): String = "GeneratedJsonAdapter(FacetOption)"

  override fun fromJson(reader: JsonReader): FacetOption {
    var type: String? = null
    var id: String? = null
    var title: String? = null
    var queryName: String? = null
    var range: FacetRange? = null
    var configuration: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> queryName = stringAdapter.fromJson(reader)
        4 -> range = facetRangeAdapter.fromJson(reader)
        5 -> configuration = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacetOption(type, id, title, queryName, range, configuration ?: "")
  }

  override fun toJson(writer: JsonWriter, value_: FacetOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("queryName")
    stringAdapter.toJson(writer, value_.queryName)
    writer.name("range")
    facetRangeAdapter.toJson(writer, value_.range)
    writer.name("configuration")
    stringAdapter.toJson(writer, value_.configuration)
    writer.endObject()
  }
}
