/*
 * Reads and writes SimpleTopicMessage as a JSON object with the keys tc, sid and op. Every field
 * is required. fromJson rejects a JSON null as soon as it reads it, and a missing key once the
 * object ends, so every result has all three fields set. toJson writes the keys in the same order
 * as options.
 */
package com.evtetec.fastcast.messages.outgoing

import com.evtetec.fastcast.messages.Operation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class SimpleTopicMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimpleTopicMessage>() {
    /**
     * The indexes 0, 1 and 2 that selectName returns match tc, sid and op, in that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tc",
        "sid",
        "op")

    /**
     * This adapter is shared by topic and sessionId; the name passed in only labels Moshi errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "topic")

    private val operationAdapter: JsonAdapter<Operation> =
        moshi.adapter(Operation::class.java, emptySet(), "operation")

    override fun fromJson(reader: JsonReader): SimpleTopicMessage {
        reader.beginObject()
        var topic: String? = null
        var sessionId: String? = null
        var operation: Operation? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last tc wins.
                    topic = stringAdapter.fromJson(reader)
                    if (topic == null) {
                        throw Util.unexpectedNull("topic", "tc", reader)
                    }
                }
                1 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sid", reader)
                    }
                }
                2 -> {
                    operation = operationAdapter.fromJson(reader)
                    if (operation == null) {
                        throw Util.unexpectedNull("operation", "op", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so an object missing both tc and op reports tc.
        return SimpleTopicMessage(
            topic = topic ?: throw Util.missingProperty("topic", "tc", reader),
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sid", reader),
            operation = operation ?: throw Util.missingProperty("operation", "op", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SimpleTopicMessage?) {
        // Writing null directly throws, so callers wrap the adapter with nullSafe() for nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tc")
        stringAdapter.toJson(writer, value_.topic)
        writer.name("sid")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("op")
        operationAdapter.toJson(writer, value_.operation)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 fits the result exactly: 21 + 18 + 1 characters.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("SimpleTopicMessage").append(')')
        }
    }
}
