/*
 * Reads and writes ConnectMessage, whose single op field has a Kotlin default. fromJson records in
 * a bit mask whether op was read. When it was, the normal constructor runs; when it was not, a
 * reflected synthetic constructor fills in the default.
 */
package com.evtetec.fastcast.messages.outgoing

import com.evtetec.fastcast.messages.Operation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ConnectMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectMessage>() {
    // Cached synthetic constructor used when the "op" field is absent
    @Volatile
    private var constructorRef: Constructor<ConnectMessage>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("op")

    private val operationAdapter: JsonAdapter<Operation> =
        moshi.adapter(Operation::class.java, emptySet(), "operation")

    override fun fromJson(reader: JsonReader): ConnectMessage {
        reader.beginObject()
        var operation: Operation? = null
        // All bits set means every defaulted parameter still needs its default, and bit 0 stands
        // for operation.
        var mask0 = -1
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
                        throw Util.unexpectedNull("operation", "op", reader)
                    } else {
                        // Clearing bit 0 turns -1 into -2 (0xfffffffe), which marks op as
                        // supplied.
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"op":"B"} leaves mask0 at -2, so the constructor is called directly with
        // HEARTBEAT.
        return if (mask0 == 0xfffffffe.toInt()) {
            ConnectMessage(
                operation = operation!!
            )
        } else {
            // With no op key, mask0 stays -1 and operation stays null, so the synthetic
            // constructor applies the CONNECT default. The constructor is looked up once and
            // cached in the volatile field, though concurrent first calls may each do the lookup.
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef
                ?: ConnectMessage::class.java.getDeclaredConstructor(Operation::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                it }
            constructorRef.newInstance(operation,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConnectMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("op")
        operationAdapter.toJson(writer, value_.operation)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ConnectMessage").append(')')
        }
    }
}
