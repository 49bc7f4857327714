/*
 * Converts Sorts to and from JSON with the keys "queryName", "selectedValue" and "verticals". The
 * two String fields share one adapter. The list field is delegated to a Moshi adapter for List of
 * SortOption, and Moshi resolves that adapter for each element. toJson writes all three keys in a
 * fixed order. fromJson reads keys in any order, skips unknown ones, and leaves any missing field
 * null.
 */
package com.evtetec.api.unison.raw.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SortsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sorts>() {

    /**
     * The positions 0, 1 and 2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("queryName", "selectedValue", "verticals")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "queryName")

    /**
     * Types.newParameterizedType builds the generic type List<SortOption>, which a plain class
     * literal cannot express, so that Moshi returns a list adapter.
     */
    private val listOfSortOptionAdapter: JsonAdapter<List<SortOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, SortOption::class.java), emptySet<Annotation>(), "verticals")

    override fun toJson(writer: JsonWriter, value: Sorts?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryName")
        stringAdapter.toJson(writer, value.queryName)
        writer.name("selectedValue")
        stringAdapter.toJson(writer, value.selectedValue)
        writer.name("verticals")
        listOfSortOptionAdapter.toJson(writer, value.verticals)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Sorts {
        reader.beginObject()

        var queryName: String? = null
        var selectedValue: String? = null
        var verticals: List<SortOption>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> queryName = stringAdapter.fromJson(reader)
                1 -> selectedValue = stringAdapter.fromJson(reader)
                // The whole JSON array is read here in one call, and each element is parsed as a
                // SortOption.
                2 -> verticals = listOfSortOptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Sorts(
            queryName = queryName,
            selectedValue = selectedValue,
            verticals = verticals
        )
    }

    override fun toString(): String = (StringBuilder(27).append("GeneratedJsonAdapter(")
        .append("Sorts")
        .append(')')).toString()
}
