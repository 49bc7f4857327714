/*
 * Converts Attributes to and from JSON with Moshi's streaming API. fromJson collects values into
 * locals and tracks which defaulted parameters were present in a bit mask. When both
 * associatedData and flags were read, it calls the constructor directly. Otherwise it calls
 * Kotlin's synthetic defaults constructor by reflection so the declared defaults fill the gaps.
 * toJson writes all ten names in a fixed order.
 */
package com.evtetec.api.unison.raw.prinotia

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
    /**
     * Index positions here must match the when branches in fromJson. The bits in mask0 use the
     * same positions: 8 is associatedData and 9 is flags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("decoration",
        "layout",
        "visibility",
        "aspectRatio",
        "mediaAspectRatio",
        "orientation",
        "contentType",
        "itemWidth",
        "associatedData",
        "flags")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "decoration")

    private val nullableItemWidthAdapter: JsonAdapter<ItemWidth?> =
        moshi.adapter(ItemWidth::class.java, emptySet(), "itemWidth")

    /**
     * The nested map type is built with Types.newParameterizedType so that Moshi can resolve an
     * adapter for Map<String, Map<String, String>>.
     */
    private val nullableMapOfStringKMutableMapOfStringKStringAdapter:
            JsonAdapter<Map<String, Map<String, String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
            emptySet(), "associatedData")

    /**
     * Non-nullable list adapter; a JSON null for flags is rejected in fromJson instead of being
     * stored.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "flags")

    /**
     * Caches the reflective constructor after its first lookup. If two threads race, both may look
     * it up, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Attributes>? = null

    override fun fromJson(reader: JsonReader): Attributes {
        var decoration: String? = null
        var layout: String? = null
        var visibility: String? = null
        var aspectRatio: String? = null
        var mediaAspectRatio: String? = null
        var orientation: String? = null
        var contentType: String? = null
        var itemWidth: ItemWidth? = null
        var associatedData: Map<String, Map<String, String>>? = null
        // Kept nullable here so that an absent key can be told apart from a value that was read.
        var flags: List<String>? = null
        // All bits start set, meaning "use the default". Reading a defaulted parameter clears its
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> decoration = nullableStringAdapter.fromJson(reader)
                1 -> layout = nullableStringAdapter.fromJson(reader)
                2 -> visibility = nullableStringAdapter.fromJson(reader)
                3 -> aspectRatio = nullableStringAdapter.fromJson(reader)
                4 -> mediaAspectRatio = nullableStringAdapter.fromJson(reader)
                5 -> orientation = nullableStringAdapter.fromJson(reader)
                6 -> contentType = nullableStringAdapter.fromJson(reader)
                7 -> itemWidth = nullableItemWidthAdapter.fromJson(reader)
                8 -> {
                    associatedData = nullableMapOfStringKMutableMapOfStringKStringAdapter.fromJson(reader)
                    // Clears bit 8. An explicit JSON null also clears it and is stored as null,
                    // which matches the default.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // An explicit null throws via Util.unexpectedNull. Only an absent key falls
                    // back to the empty-list default.
                    flags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags", "flags", reader)
                    // Clears bit 9, the flags bit.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffcff means bits 8 and 9 are both cleared, so both values were supplied. If, for
        // example, only flags was read, the mask is 0xfffffdff and the reflective path runs. The
        // flags!! below cannot fail because bit 9 is cleared only after flags gets a non-null
        // value.
        if (mask0 == 0xfffffcff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Attributes(decoration = decoration,
                layout = layout,
                visibility = visibility,
                aspectRatio = aspectRatio,
                mediaAspectRatio = mediaAspectRatio,
                orientation = orientation,
                contentType = contentType,
                itemWidth = itemWidth,
                associatedData = associatedData,
                flags = flags!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: Attributes::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ItemWidth::class.java,
                Map::class.java,
                List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The parameter types looked up above must match Attributes' primary constructor
            // exactly, followed by the Int mask and the constructor marker. Adding or reordering
            // fields means updating that list. The mask tells the constructor which arguments to
            // replace with defaults, so an absent flags becomes emptyList() and the derived
            // booleans come out false.
            return localConstructor.newInstance(decoration,
                    layout,
                    visibility,
                    aspectRatio,
                    mediaAspectRatio,
                    orientation,
                    contentType,
                    itemWidth,
                    associatedData,
                    flags,
                    mask0, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null. The derived flag booleans are not written;
     * only the flags list is, and they are computed again on the next read.
     */
    override fun toJson(writer: JsonWriter, value_: Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decoration")
        nullableStringAdapter.toJson(writer, value_.decoration)
        writer.name("layout")
        nullableStringAdapter.toJson(writer, value_.layout)
        writer.name("visibility")
        nullableStringAdapter.toJson(writer, value_.visibility)
        writer.name("aspectRatio")
        nullableStringAdapter.toJson(writer, value_.aspectRatio)
        writer.name("mediaAspectRatio")
        nullableStringAdapter.toJson(writer, value_.mediaAspectRatio)
        writer.name("orientation")
        nullableStringAdapter.toJson(writer, value_.orientation)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("itemWidth")
        nullableItemWidthAdapter.toJson(writer, value_.itemWidth)
        writer.name("associatedData")
        nullableMapOfStringKMutableMapOfStringKStringAdapter.toJson(writer, value_.associatedData)
        writer.name("flags")
        listOfStringAdapter.toJson(writer, value_.flags)
        writer.endObject()
    }

    /**
     * A capacity of 32 is 21 prefix characters, plus 10 for "Attributes", plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Attributes").append(')') }
}
