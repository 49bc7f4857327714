/*
 * Reads and writes a StackCardComponent as a JSON object with a string "type" and a "data" object.
 * The "data" object is handled by whatever StackCard adapter the Moshi instance supplies at
 * construction. Reading makes one pass over the keys, and a key repeated in the input keeps its
 * last value. Writing always emits "type" before "data".
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.StackCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StackCardComponentJsonAdapter(moshi: Moshi) : JsonAdapter<StackCardComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * This adapter is resolved once in the constructor, so StackCard's adapter must be obtainable
     * from this Moshi instance when this adapter is built.
     */
    private val stackCardAdapter: JsonAdapter<StackCard> = moshi.adapter(StackCard::class.java, emptySet(), "data")

    public override fun fromJson(reader: JsonReader): StackCardComponent {
        reader.beginObject()
        var type: String? = null
        var data: StackCard? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                // A JSON null for "data" fails here at once, while an absent key fails later,
                // after endObject.
                1 -> data = stackCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return StackCardComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, component: StackCardComponent?) {
        // Null is refused instead of written as JSON null; wrap this adapter with nullSafe() to
        // allow it.
        if (component == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, component.type)
        writer.name("data")
        stackCardAdapter.toJson(writer, component.data)
        writer.endObject()
    }

    public override fun toString(): String = StringBuilder(40)
        .append("GeneratedJsonAdapter(")
        .append("StackCardComponent")
        .append(')')
        .toString()
}
