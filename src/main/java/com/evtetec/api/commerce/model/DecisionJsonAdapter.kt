/*
 * Converts Decision to and from JSON with Moshi. fromJson reads each name through a string or
 * Condition adapter and records in a bit mask which defaulted parameters appeared. It then builds
 * Decision through the primary constructor, or through the reflective defaults constructor that is
 * cached in constructorRef after the first lookup. toJson always writes action, then condition.
 */
package com.evtetec.api.commerce.model

import com.evtetec.api.commerce.model.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DecisionJsonAdapter(moshi: Moshi) : JsonAdapter<Decision>() {
    /**
     * Cached once found; Volatile lets a constructor stored by one thread be seen by later readers
     * on other threads.
     */
    @Volatile private var constructorRef: Constructor<Decision>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("action", "condition")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "action")

    private val conditionAdapter: JsonAdapter<Condition?> = moshi.adapter(Condition::class.java,
        emptySet(), "condition")

    override fun fromJson(reader: JsonReader): Decision {
        var action: String? = null
        var condition: Condition? = null
        // All bits set means every defaulted parameter still takes its default; bit 1 stands for
        // condition.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for action throws here, while an absent action is
                    // caught only after the loop.
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                }
                1 -> {
                    condition = conditionAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, which marks condition as supplied even when
                    // its JSON value was null.
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -3 means condition appeared, so the primary constructor takes it directly without
        // reflection.
        if (mask0 == -3) {
            return Decision(
                action = action ?: throw Util.missingProperty("action", "action",
                    reader),
                condition = condition
            )
        } else {
            val localConstructor: Constructor<Decision>? = constructorRef
            if (localConstructor == null) {
                // Reached when condition was absent: the mask stays -1 with bit 1 set, so this
                // constructor fills in condition's default.
                val tmp_constructor = Decision::class.java.getDeclaredConstructor(
                    String::class.java, Condition::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = tmp_constructor
                return tmp_constructor.newInstance(
                    action ?: throw Util.missingProperty("action", "action", reader),
                    condition,
                    mask0,
                    /* DefaultConstructorMarker */ null)
            }
            return localConstructor.newInstance(
                action ?: throw Util.missingProperty("action", "action", reader),
                condition,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Decision?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("condition")
        conditionAdapter.toJson(writer, value.condition)
        writer.endObject()
    }

    public override fun toString(): String {
        // 30 is the exact length of GeneratedJsonAdapter(Decision).
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Decision").append(')')
        }
    }
}
