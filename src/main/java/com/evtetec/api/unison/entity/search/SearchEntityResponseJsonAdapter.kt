/*
 * Converts SearchEntityResponse to and from JSON. Its only recognised key, "layout", is read and
 * written through a Moshi adapter for EntityLayout that is obtained once in the constructor.
 * Reading requires that key to be present with a non-null value, and writing always emits it.
 */
package com.evtetec.api.unison.entity.search

import com.evtetec.api.unison.entity.layout.EntityLayout
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchEntityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEntityResponse>() {
    /**
     * selectName returns index 0 for "layout" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layout")
    private val layoutAdapter: JsonAdapter<EntityLayout> = moshi
        .adapter<EntityLayout>(
            EntityLayout::class.java,
            emptySet(),
            "layout"
        )

    override fun fromJson(reader: JsonReader): SearchEntityResponse {
        var layout: EntityLayout? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for layout fails here at once, while a missing key is
                    // caught only after the loop ends. If the key repeats, the last value wins.
                    layout = layoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "layout", "layout",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        return SearchEntityResponse(
            layout = layout ?: throw Util.missingProperty("layout", "layout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchEntityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layout")
        layoutAdapter.toJson(writer, value_.layout)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchEntityResponse)"
}
