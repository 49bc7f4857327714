/*
 * Converts Swipe to and from JSON objects with the keys action, direction and level, sharing one
 * Moshi string adapter among them. No Swipe property has a default, so fromJson needs no mask or
 * reflection: a missing key leaves its value null, and the primary constructor is always used.
 * Unknown keys are skipped, and a repeated key keeps its last value. toJson writes the keys in
 * fixed order and throws on a null Swipe.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SwipeJsonAdapter(moshi: Moshi) : JsonAdapter<Swipe>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action",
        "direction",
        "level"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.javaObjectType,
        emptySet(),
        "action"
    )

    override fun fromJson(reader: JsonReader): Swipe? {
        var action: String? = null
        var direction: String? = null
        var level: String? = null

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
                1 -> {
                    direction = stringAdapter.fromJson(reader)
                }
                2 -> {
                    level = stringAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        return Swipe(
            action = action,
            direction = direction,
            level = level
        )
    }

    override fun toJson(writer: JsonWriter, value: Swipe?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("direction")
        stringAdapter.toJson(writer, value.direction)
        writer.name("level")
        stringAdapter.toJson(writer, value.level)
        writer.endObject()
    }

    /**
     * The capacity 27 is the exact length of the text: 21 characters of prefix, 5 for the name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Swipe")
        append(')')
    }
}
