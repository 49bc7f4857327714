package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.FacetRange
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes Facet. Every key may be absent; a missing configuration reads as "".
 */
class FacetJsonAdapter(moshi: Moshi) : JsonAdapter<Facet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "title", "queryName",
      "range", "configuration", "options", "selected")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  private val facetRangeAdapter: JsonAdapter<FacetRange?> = moshi.adapter(FacetRange::class.java,
      emptySet(), "range")

  private val listOfFacetOptionAdapter: JsonAdapter<List<FacetOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FacetOption::class.java), emptySet(),
      "options")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "selected")

  override fun toString(): String = "GeneratedJsonAdapter(Facet)"

  override fun fromJson(reader: JsonReader): Facet {
    var type: String? = null
    var id: String? = null
    var title: String? = null
    var queryName: String? = null
    var range: FacetRange? = null
    var configuration: String? = null
    var facetOptions: List<FacetOption>? = null
    var selected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> queryName = stringAdapter.fromJson(reader)
        4 -> range = facetRangeAdapter.fromJson(reader)
        5 -> configuration = stringAdapter.fromJson(reader)
        6 -> facetOptions = listOfFacetOptionAdapter.fromJson(reader)
        7 -> selected = booleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Facet(type, id, title, queryName, range, configuration ?: "", facetOptions, selected)
  }

  override fun toJson(writer: JsonWriter, value_: Facet?) {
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
    writer.name("options")
    listOfFacetOptionAdapter.toJson(writer, value_.options)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
