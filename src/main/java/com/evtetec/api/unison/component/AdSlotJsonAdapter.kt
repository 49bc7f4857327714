/*
 * Converts AdSlot to and from JSON and applies the defaults declared on AdSlot for any field the
 * JSON leaves out. fromJson reads the keys into nullable locals and keeps a bitmask, mask_, in
 * which a set bit means that field was absent and should take its default. When every defaulted
 * field was present, it calls the normal constructor. Otherwise it calls, by reflection, the
 * constructor that takes the mask and fills in the defaults itself.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdSlotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdSlot>() {
    /**
     * selectName indexes are 0 index, 1 pathSuffix, 2 parameters, 3 ap and 4 style; the last two
     * fill adProfile and adStyle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "pathSuffix",
            "parameters", "ap", "style")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "index")

    /**
     * One string adapter serves pathSuffix, ap and style, and a JSON null reads as null for these
     * nullable fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "pathSuffix")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "parameters")

    @Volatile
    private var constructorRef: Constructor<AdSlot>? = null

    override fun fromJson(reader_: JsonReader): AdSlot {
        var index: Int? = null
        var pathSuffix: String? = null
        var parameters: Map<String, String>? = null
        var adProfile: String? = null
        var adStyle: String? = null

        reader_.beginObject()
        // All bits start set. Bits 1 to 4 (values 2, 4, 8 and 16) track pathSuffix, parameters, ap
        // and style; bit 0, for index, is never cleared because index has no default.
        var mask_ = -1
        while (reader_.hasNext()) {
            when (reader_.selectName(this.options)) {
                -1 -> {
                    reader_.skipName()
                    reader_.skipValue()
                }
                0 -> {
                    index = intAdapter.fromJson(reader_) ?: throw Util.unexpectedNull("index", "index",
                            reader_)
                }
                1 -> {
                    pathSuffix = stringAdapter.fromJson(reader_)

                    // Clear the bit so the default value is not applied.
                    mask_ = mask_ and 2.inv()
                }
                2 -> {
                    parameters = mapOfStringStringAdapter.fromJson(reader_) ?: throw Util.unexpectedNull(
                            "parameters", "parameters", reader_)

                    // Clear the bit so the default value is not applied.
                    mask_ = mask_ and 4.inv()
                }
                3 -> {
                    adProfile = stringAdapter.fromJson(reader_)

                    // Clear the bit so the default value is not applied.
                    mask_ = mask_ and 8.inv()
                }
                4 -> {
                    adStyle = stringAdapter.fromJson(reader_)

                    // Clear the bit so the default value is not applied.
                    mask_ = mask_ and 16.inv()
                }
            }
        }
        reader_.endObject()

        // Mask value when every field that has a default was present in the JSON.
        val templateMask_ = -31
        // On this path parameters was read and is non-null, because its bit is cleared only after
        // a non-null read, so the cast below holds.
        if (mask_ == templateMask_) {
            return AdSlot(
                    index = index ?: throw Util.missingProperty("index", "index", reader_),
                    pathSuffix = pathSuffix,
                    parameters = parameters as Map<String, String>,
                    adProfile = adProfile,
                    adStyle = adStyle)
        } else {
            // This constructor takes the five fields, then the int mask and a marker parameter; it
            // is resolved only on the first call that needs it.
            val constructorRef =
                this.constructorRef ?: AdSlot::class.java.getDeclaredConstructor(*arrayOf(
                Int::class.javaPrimitiveType,
                String::class.java,
                Map::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            )  .also { this.constructorRef = it }
            return constructorRef.newInstance(
                    index ?: throw Util.missingProperty("index", "index", reader_), // required param
                    pathSuffix,
                    parameters, // null when absent; the constructor applies the default
                    adProfile,
                    adStyle,
                    mask_, // bits of the fields that take their default value
                    null)
        }
    }

    /**
     * Writes a name for each of the five properties, using ap and style for the renamed ones;
     * nullable fields are handed to the string adapter even when null.
     */
    override fun toJson(writer_: JsonWriter, value_: AdSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer_.beginObject()
        writer_.name("index")
        intAdapter.toJson(writer_, value_.index)
        writer_.name("pathSuffix")
        stringAdapter.toJson(writer_, value_.pathSuffix)
        writer_.name("parameters")
        mapOfStringStringAdapter.toJson(writer_, value_.parameters)
        writer_.name("ap")
        stringAdapter.toJson(writer_, value_.adProfile)
        writer_.name("style")
        stringAdapter.toJson(writer_, value_.adStyle)
        writer_.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + ("AdSlot" + ')')
    }
}
