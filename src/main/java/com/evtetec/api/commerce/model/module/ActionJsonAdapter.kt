/*
 * Reads and writes Action as a JSON object with the single key url, whose string value must be
 * present and non-null; all other keys are skipped.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Capacity 28 is the length of the result: 21 characters of prefix, 6 for Action and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Action").append(')')
    }

    /**
     * A null value and a missing key fail at different points: "url": null throws inside the loop,
     * while an absent url throws only after endObject. With duplicate url keys, the last one is
     * kept.
     */
    override fun fromJson(reader: JsonReader): Action {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }

        return Action(
            url = url
        )
    }

    /**
     * Always emits exactly one key. A null Action throws NullPointerException unless the adapter
     * is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Action?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

}
