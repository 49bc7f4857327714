/*
 * Converts Tap to and from a JSON object holding only the key action. fromJson skips every other
 * key and keeps the last action value if the key repeats. When the key is absent, action stays
 * null, and the plain constructor is then called. toJson writes action through the string adapter
 * and throws when given a null Tap.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TapJsonAdapter(moshi: Moshi) : JsonAdapter<Tap>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.javaObjectType,
        emptySet(),
        "action"
    )

    override fun fromJson(reader: JsonReader): Tap? {
        var action: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = stringAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        return Tap(
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value: Tap?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * The capacity 25 equals the text length: 21 prefix characters, plus 3 for the name, plus 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(")
        append("Tap")
        append(')')
    }
}
