/*
 * Reads and writes ServerMessage as a JSON object whose short keys map to its fields. The field
 * adapters are fetched from Moshi once, when this adapter is built. fromJson then walks the object
 * key by key, and a repeated key keeps its last value. Only the operation must be present and
 * non-null. toJson writes all six keys in a fixed order.
 */
package com.evtetec.fastcast.messages.incoming

import com.evtetec.fastcast.messages.Operation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ServerMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServerMessage>() {
    /**
     * The order of these keys fixes the indexes that selectName returns, so the when branches
     * below must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("op",
        "rc",
        "sid",
        "mid",
        "tc",
        "pl")

    private val operationAdapter: JsonAdapter<Operation> =
        moshi.adapter(Operation::class.java, emptySet(), "operation")

    /**
     * This one nullable String adapter serves session ID, topic and payload.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    private val responseCodeAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "responseCode")

    private val messageIdAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "messageId")

    override fun fromJson(reader: JsonReader): ServerMessage {
        reader.beginObject()
        var operation: Operation? = null
        var responseCode: Int? = null
        var sessionId: String? = null
        var messageId: Long? = null
        var topic: String? = null
        var payload: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    operation = operationAdapter.fromJson(reader)
                    if (operation == null) {
                        // A JSON null for op is rejected here, while a missing op key is caught
                        // after the loop.
                        throw Util.unexpectedNull("operation", "op", reader)
                    }
                }
                // The other fields accept null, so {"op":"P","rc":null} yields responseCode null.
                1 -> responseCode = responseCodeAdapter.fromJson(reader)
                2 -> sessionId = stringAdapter.fromJson(reader)
                3 -> messageId = messageIdAdapter.fromJson(reader)
                4 -> topic = stringAdapter.fromJson(reader)
                5 -> payload = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Construction fails with a missing-property error if no op key was read; for example,
        // {"sid":"x"} throws.
        return ServerMessage(
            operation = operation ?: throw Util.missingProperty("operation", "op", reader),
            responseCode = responseCode,
            sessionId = sessionId,
            messageId = messageId,
            topic = topic,
            payload = payload
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServerMessage?) {
        // Only objects can be written here; nullable values go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("op")
        operationAdapter.toJson(writer, value_.operation)
        writer.name("rc")
        // Null fields are still passed to the writer, and whether a null key is emitted depends on
        // the writer's serializeNulls setting.
        responseCodeAdapter.toJson(writer, value_.responseCode)
        writer.name("sid")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("mid")
        messageIdAdapter.toJson(writer, value_.messageId)
        writer.name("tc")
        stringAdapter.toJson(writer, value_.topic)
        writer.name("pl")
        stringAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is the exact length: 21 characters for the prefix, 13 for the name and 1 for
        // the closing bracket.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ServerMessage").append(')')
        }
    }
}
