/*
 * Maps a StackComponent to and from a JSON object with a string "type" and a "data" value. The
 * "data" value is delegated to Moshi's Stack adapter, so nested parsing and its errors come from
 * that adapter. Keys are accepted in any order and unknown keys are skipped, but both known keys
 * must be present and non-null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.Stack
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StackComponentJsonAdapter(moshi: Moshi) : JsonAdapter<StackComponent>() {
    /**
     * Index 0 is "type" and index 1 is "data", matching the when branches; selectName returns -1
     * for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val stackAdapter: JsonAdapter<Stack> = moshi.adapter(Stack::class.java, emptySet(), "data")

    public override fun fromJson(reader: JsonReader): StackComponent {
        reader.beginObject()
        var type: String? = null
        var data: Stack? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                1 -> data = stackAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace before the presence checks run, which leaves the
        // reader positioned past this object.
        reader.endObject()

        return StackComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, component: StackComponent?) {
        if (component == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, component.type)
        writer.name("data")
        stackAdapter.toJson(writer, component.data)
        writer.endObject()
    }

    /**
     * 36 is the exact output length: 21 for the prefix, 14 for "StackComponent" and 1 for ')'.
     */
    public override fun toString(): String = StringBuilder(36)
        .append("GeneratedJsonAdapter(")
        .append("StackComponent")
        .append(')')
        .toString()
}
