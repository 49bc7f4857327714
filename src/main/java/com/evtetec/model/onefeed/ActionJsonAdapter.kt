/*
 * Converts Action to and from a JSON object with the keys "action" and "icon". One nullable String
 * adapter, fetched from the Moshi instance at construction, handles both fields.
 */
package com.evtetec.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
    /**
     * The order of the names fixes the indices that selectName returns: 0 for "action" and 1 for
     * "icon". These must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "icon")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "action"
    )

    override fun toJson(writer: JsonWriter, value: Action?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes both keys on every call, passing a null field to the string adapter like any
        // other value.
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Action {
        var action: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the last value read wins. A key that never appears leaves
            // its field null.
            when (reader.selectName(options)) {
                0 -> action = stringAdapter.fromJson(reader)
                1 -> icon = stringAdapter.fromJson(reader)
                -1 -> {
                    // Any key not in options is dropped along with its whole value, including
                    // nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Action(
            action = action,
            icon = icon
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Action)"
    }
}
