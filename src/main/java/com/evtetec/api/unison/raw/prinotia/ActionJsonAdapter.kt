/*
 * Converts Action to and from JSON by hand with Moshi's streaming reader and writer. Reading
 * matches each key against a fixed option table and fills local variables, then builds the Action
 * once the object closes. Writing always emits all six names in one fixed order. One nullable
 * string adapter, resolved from the Moshi instance at construction, handles every field in both
 * directions.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action>() {
    /**
     * The order of these names fixes the indices that selectName returns, so it must stay in step
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier",
        "type",
        "invocation",
        "title",
        "action",
        "icon")

    /**
     * Shared by all six fields because they all have the same type, String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "identifier")

    /**
     * A key missing from the JSON leaves its field null; if a key appears twice, the last value
     * read wins.
     */
    override fun fromJson(reader: JsonReader): Action {
        var identifier: String? = null
        var type: String? = null
        var invocation: String? = null
        var title: String? = null
        var action: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching option, or -1 for a name that is not in
            // the table.
            when (reader.selectName(options)) {
                0 -> identifier = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> invocation = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> action = nullableStringAdapter.fromJson(reader)
                5 -> icon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader in position for the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Action(
            identifier = identifier,
            type = type,
            invocation = invocation,
            title = title,
            action = action,
            icon = icon
        )
    }

    /**
     * Names are always written, even for null fields; whether a null entry actually shows up in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Action?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("invocation")
        nullableStringAdapter.toJson(writer, value_.invocation)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    /**
     * A capacity of 28 fits exactly: 21 characters of prefix, 6 for "Action" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Action").append(')') }
}
