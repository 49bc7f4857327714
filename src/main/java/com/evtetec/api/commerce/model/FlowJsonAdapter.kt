/*
 * Converts Flow to and from JSON with Moshi, handing each list to a List<Screen> or List<Decision>
 * adapter. fromJson clears one mask bit for each field it finds. At the end of the object it calls
 * the primary constructor if both lists were present. Otherwise it calls the cached reflective
 * defaults constructor, which turns a missing list into an empty one. toJson writes screens, then
 * decisions.
 */
package com.evtetec.api.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlowJsonAdapter(moshi: Moshi) : JsonAdapter<Flow>() {
    @Volatile private var constructorRef: Constructor<Flow>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("screens", "decisions")

    private val screensAdapter: JsonAdapter<List<Screen>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Screen::class.java), emptySet(), "screens")

    private val decisionsAdapter: JsonAdapter<List<Decision>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Decision::class.java), emptySet(), "decisions")

    override fun fromJson(reader: JsonReader): Flow {
        var screens: List<Screen>? = null
        var decisions: List<Decision>? = null
        // Bit 0 tracks screens and bit 1 tracks decisions; a set bit means that parameter takes
        // its default.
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
                    // A list that is present but null throws instead of falling back to the empty
                    // default.
                    screens = screensAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screens",
                        "screens", reader)
                    // 1.inv() is -2, so seeing only screens leaves the mask at -2.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    decisions = decisionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decisions",
                        "decisions", reader)
                    // With both fields read, -1 becomes -4.
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            // Both bits cleared proves both vars hold non-null lists, so the casts hold.
            return Flow(screens as List<Screen>, decisions as List<Decision>)
        } else {
            val localConstructor: Constructor<Flow>? = constructorRef
            if (localConstructor == null) {
                // Example: with only screens present the mask is -2, and bit 1 still set makes
                // decisions default to an empty list.
                val tmp_constructor = Flow::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = tmp_constructor
                return tmp_constructor.newInstance(
                    screens,
                    decisions,
                    mask0,
                    /* DefaultConstructorMarker */ null)
            }
            return localConstructor.newInstance(
                screens,
                decisions,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Flow?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screens")
        screensAdapter.toJson(writer, value.screens)
        writer.name("decisions")
        decisionsAdapter.toJson(writer, value.decisions)
        writer.endObject()
    }

    public override fun toString(): String {
        // 26 is the exact length of GeneratedJsonAdapter(Flow).
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Flow").append(')')
        }
    }
}
