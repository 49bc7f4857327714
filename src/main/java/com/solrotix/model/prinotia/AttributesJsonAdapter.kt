/*
 * Converts Attributes to and from a JSON object with five keys using Moshi. Decoding walks the
 * object key by key, reads each value through one of two child adapters, and clears a bit in a
 * mask when flags or orientation is read. The mask then selects either the primary constructor or
 * Kotlin's synthetic default-arguments constructor, which is found by reflection and cached.
 * Encoding writes all five keys in a fixed order.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("decoration", "flags", "layout", "visibility", "orientation")

    /**
     * Shared by decoration, layout, visibility and orientation in both directions.
     */
    private val decorationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "decoration")

    /**
     * Can return null for a JSON null, which fromJson rejects because flags must be non-null.
     */
    private val flagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "flags")

    /**
     * Set the first time the defaults path runs and reused after that; concurrent first calls may
     * each look it up and store an equal constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<Attributes>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Attributes").append(')')
    }

    override fun fromJson(reader: JsonReader): Attributes {
        var decoration: String? = null
        var flags: List<String>? = null
        var layout: String? = null
        var visibility: String? = null
        var orientation: String? = null
        reader.beginObject()

        // Starts with every bit set, and reading a tracked key clears its bit: bit 1 is flags and
        // bit 4 is orientation, matching their constructor positions. Any bit still set makes the
        // synthetic constructor use that parameter's default.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> decoration = decorationAdapter.fromJson(reader)
                1 -> {
                    flags = flagsAdapter.fromJson(reader)
                    if (flags == null) {
                        throw Util.unexpectedNull("flags", "flags", reader)
                    }

                    // The bit is cleared only after a non-null list is read, which makes the cast
                    // to a non-null list in the primary path hold.
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> layout = decorationAdapter.fromJson(reader)
                3 -> visibility = decorationAdapter.fromJson(reader)
                4 -> {
                    orientation = decorationAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null is kept instead
                    // of falling back to the default.
                    mask1 = mask1 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were read, so the primary constructor can be used directly
        return if (mask1 == 0xffffffed.toInt()) {
            Attributes(
                decoration = decoration,
                flags = flags as List<String>,
                layout = layout,
                visibility = visibility,
                orientation = orientation
            )
        } else {
            // Example: a body with only flags leaves mask1 at 0xfffffffd rather than 0xffffffed,
            // so this path runs with bit 4 still set and orientation takes its default.
            val localConstructor: Constructor<Attributes> = cachedConstructor ?: Attributes::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        cachedConstructor = it
                    }
            localConstructor.newInstance(
                decoration,
                flags,
                layout,
                visibility,
                orientation,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, attributes: Attributes?) {
        if (attributes == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // For null fields, whether the name and null pair appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("decoration")
        decorationAdapter.toJson(writer, attributes.decoration)
        writer.name("flags")
        flagsAdapter.toJson(writer, attributes.flags)
        writer.name("layout")
        decorationAdapter.toJson(writer, attributes.layout)
        writer.name("visibility")
        decorationAdapter.toJson(writer, attributes.visibility)
        writer.name("orientation")
        decorationAdapter.toJson(writer, attributes.orientation)
        writer.endObject()
    }
}
