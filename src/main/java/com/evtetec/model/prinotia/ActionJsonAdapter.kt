/*
 * Converts Action to and from a JSON object with the keys action and icon, reading both through
 * one nullable String adapter. A key missing from the input leaves its field null.
 */
package com.evtetec.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
    /**
     * selectName returns this list's index for a known key, so 0 means action and 1 means icon,
     * and it returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "icon")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "action")

    override fun fromJson(reader: JsonReader): Action {
        reader.beginObject()
        var action: String? = null
        var icon: String? = null
        // A key repeated in the input is read again, and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = stringAdapter.fromJson(reader)
                1 -> icon = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values so reading stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Action(action, icon)
    }

    override fun toJson(writer: JsonWriter, value_: Action?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(28).append("GeneratedJsonAdapter(").append("Action").append(')').toString()
}
