/*
 * Converts Content to and from JSON. Because id has a Kotlin default value, reading cannot call
 * the normal constructor with a missing id. Instead it uses the synthetic defaults constructor,
 * found by reflection. A bitmask tells that constructor which parameters to fill with their
 * defaults.
 */
package com.evtetec.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "cover")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "id"
    )

    private val coverAdapter: JsonAdapter<Cover?> = moshi.adapter(
        Cover::class.java,
        setOf(),
        "cover"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "type"
    )

    /**
     * Caches the reflected constructor after the first read. Volatile makes a lookup done on one
     * thread visible to the others; two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Content>? = null

    override fun toJson(writer: JsonWriter, value: Content?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("cover")
        coverAdapter.toJson(writer, value.cover)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Content {
        // Starts with every bit set. Bit 0 set means "use the default for id".
        var mask0 = -1
        var id: String? = null
        var type: String? = null
        var cover: Cover? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id throws, while a missing id key is allowed and
                    // gets the default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 0 once id is present. For example, -1 and 0xfffffffe gives -2, so
                    // the constructor uses the id that was read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // type and cover accept JSON null and stay null when their keys are absent.
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> cover = coverAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameters are id, type and cover, then the int mask, then the marker type that
        // identifies the defaults constructor.
        val constructorRef = constructorRef ?: Content::class.java.getDeclaredConstructor(String::class.java, String::class.java, Cover::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // When id was absent it is still null here, but bit 0 is set, so the constructor
        // substitutes "". The trailing null fills the marker slot.
        return constructorRef.newInstance(id, type, cover, mask0, null)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Content)"
    }
}
