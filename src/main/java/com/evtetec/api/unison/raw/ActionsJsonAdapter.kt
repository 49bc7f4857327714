/*
 * Reads and writes Actions as JSON with the keys "tap" and "inline". Each value is handed to a
 * Moshi adapter built once in the constructor, and the list adapter is built for a parameterized
 * List<Inline> type. Neither key is required: an absent key leaves its property null, and unknown
 * keys are skipped.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActionsJsonAdapter(moshi: Moshi) : JsonAdapter<Actions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tap", "inline")
    private val tapAdapter: JsonAdapter<Tap?> = moshi.adapter(Tap::class.java, emptySet(), "tap")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi can pick an adapter for each
     * Inline item instead of treating the list as raw.
     */
    private val inlineAdapter: JsonAdapter<List<Inline>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Inline::class.java), emptySet(), "inline")

    override fun fromJson(reader: JsonReader): Actions {
        var tap: Tap? = null
        var inline: List<Inline>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> tap = tapAdapter.fromJson(reader)
                1 -> inline = inlineAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Actions(
                tap = tap,
                inline = inline
        )
    }

    override fun toJson(writer: JsonWriter, value_: Actions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written every time, so null properties still pass through their adapters.
        writer.beginObject()
        writer.name("tap")
        tapAdapter.toJson(writer, value_.tap)
        writer.name("inline")
        inlineAdapter.toJson(writer, value_.inline)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Actions)"
}
