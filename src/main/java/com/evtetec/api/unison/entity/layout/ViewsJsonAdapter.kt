/*
 * Reads and writes Views objects with Moshi, using the keys "queryName", "selectedValue" and
 * "viewOptions". fromJson matches keys against the options table and fills local variables, then
 * builds Views once the object ends, so keys that never appear stay null. Strings go through one
 * shared String adapter, and viewOptions goes through a List<Vertical> adapter. toJson writes the
 * three keys in fixed order and rejects a null value.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Vertical
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ViewsJsonAdapter(moshi: Moshi) : JsonAdapter<Views>()  {
    /**
     * selectName returns the position in this list, and that position drives the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("queryName",
            "selectedValue", "viewOptions")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "queryName")

    /**
     * Builds the parameterized List<Vertical> type so that Moshi picks the adapter registered for
     * Vertical elements.
     */
    private val viewOptionsAdapter: JsonAdapter<List<Vertical>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Vertical::class.java),
                    emptySet(), "viewOptions")

    override fun fromJson(reader: JsonReader): Views {
        var queryName: String? = null
        var selectedValue: String? = null
        var viewOptions: List<Vertical>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The key is unknown, so its name and value are both discarded to keep the
                    // reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> queryName = stringAdapter.fromJson(reader)
                1 -> selectedValue = stringAdapter.fromJson(reader)
                // A repeated key keeps only its last value.
                2 -> viewOptions = viewOptionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Views(
                queryName = queryName,
                selectedValue = selectedValue,
                viewOptions = viewOptions
        )
    }

    override fun toJson(writer: JsonWriter, value: Views?) {
        // A null Views is not written; wrapping with nullSafe() makes it emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryName")
        stringAdapter.toJson(writer, value.queryName)
        writer.name("selectedValue")
        stringAdapter.toJson(writer, value.selectedValue)
        writer.name("viewOptions")
        viewOptionsAdapter.toJson(writer, value.viewOptions)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 is only an initial capacity for the builder.
        return buildString(27) {
            append("GeneratedJsonAdapter(")
            append("Views")
            append(')')
        }
    }
}
