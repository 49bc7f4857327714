/*
 * Converts Facets to and from a JSON object for Moshi. fromJson reads each known key into a local
 * variable, skips unknown keys, and builds Facets only after the object closes. A key that never
 * appears stays null. toJson writes all five keys in a fixed order through the shared delegate
 * adapters.
 */
package com.evtetec.api.unison.raw.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FacetsJsonAdapter(moshi: Moshi) : JsonAdapter<Facets>() {
    /**
     * selectName returns an index into this list, so the order of these names must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "queryName",
            "selectionType", "selected")

    /**
     * One nullable String adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * javaObjectType asks for the boxed Boolean, so the field can hold null instead of a primitive
     * value.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "selected")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Facets").append(')')
    }

    override fun fromJson(reader: JsonReader): Facets {
        var id: String? = null
        var text: String? = null
        var queryName: String? = null
        var selectionType: String? = null
        var selected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its later value overwrites the earlier one, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> text = stringAdapter.fromJson(reader)
                2 -> queryName = stringAdapter.fromJson(reader)
                3 -> selectionType = stringAdapter.fromJson(reader)
                4 -> selected = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Facets(
                id = id,
                text = text,
                queryName = queryName,
                selectionType = selectionType,
                selected = selected
        )
    }

    override fun toJson(writer: JsonWriter, value: Facets?) {
        // Only a null Facets is rejected here, and its null fields are still passed to the
        // delegate adapters.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("queryName")
        stringAdapter.toJson(writer, value.queryName)

        writer.name("selectionType")
        stringAdapter.toJson(writer, value.selectionType)

        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)

        writer.endObject()
    }
}
