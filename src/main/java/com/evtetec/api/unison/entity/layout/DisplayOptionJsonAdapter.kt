/*
 * Converts between JSON and DisplayOption. Reading walks one object, maps the three known names by
 * their index in the options table to locals, skips unknown names, and builds the result from
 * whatever was found. A missing field simply stays null, so no input field is required. Both
 * string fields share one String adapter, and the verticals use a List<Vertical> adapter; both
 * come from Moshi at construction. Writing emits all three names in fixed order.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Vertical
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [DisplayOption] JSON generated adapter
 */
class DisplayOptionJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayOption>() {

    /**
     * Positions 0, 1 and 2 here are the numbers the when in fromJson switches on, so reordering
     * names without the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "queryName",
        "selectedValue",
        "verticals"
    )

    // Fields
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "queryName"
    )
    private val listOfVerticalAdapter: JsonAdapter<List<Vertical>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Vertical::class.java
        ),
        emptySet(),
        "verticals"
    )

    override fun fromJson(reader: JsonReader): DisplayOption {
        var queryName: String? = null
        var selectedValue: String? = null
        var verticals: List<Vertical>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"verticals":[],"x":1} gives index 2 and then -1, producing
            // DisplayOption(null, null, []).
            when (reader.selectName(options)) {
                0 -> queryName = stringAdapter.fromJson(reader)
                1 -> selectedValue = stringAdapter.fromJson(reader)
                2 -> verticals = listOfVerticalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisplayOption(
            queryName = queryName,
            selectedValue = selectedValue,
            verticals = verticals
        )
    }

    override fun toJson(writer: JsonWriter, option: DisplayOption?) {
        if (option == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryName")
        stringAdapter.toJson(writer, option.queryName)
        writer.name("selectedValue")
        stringAdapter.toJson(writer, option.selectedValue)
        writer.name("verticals")
        listOfVerticalAdapter.toJson(writer, option.verticals)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisplayOption)"
}
