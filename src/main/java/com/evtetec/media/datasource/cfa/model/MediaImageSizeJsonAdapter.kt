/*
 * Converts MediaImageSize to and from a JSON object with the keys "width" and "height", using one
 * boxed-integer adapter for both. fromJson records in a bit mask which keys appeared. It then
 * builds the object through either the plain constructor or the cached Kotlin default-argument
 * constructor. toJson writes both keys in order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaImageSizeJsonAdapter(moshi: Moshi) :
        JsonAdapter<MediaImageSize>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which accepts a JSON null and
     * yields a null field instead of an error.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "width")

    @Volatile
    private var constructorRef: Constructor<MediaImageSize>? = null

    override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(").append("MediaImageSize").append(')').toString()

    override fun fromJson(reader: JsonReader): MediaImageSize {
        reader.beginObject()

        // These nulls reach the object only for keys present in the JSON; an absent key's bit
        // stays set and the constructor substitutes the default 0.
        var width: Int? = null
        var height: Int? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    width = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    height = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 1 and 2 were both cleared, so both keys appeared and their values,
        // including explicit nulls, pass straight through.
        return if (mask0 == -4) {
            MediaImageSize(
                    width = width,
                    height = height
            )
        } else {
            // Example: {"height":5} leaves mask0 at -3 with bit 1 still set, so width gets its
            // default 0 and height becomes 5; the lookup is kept in constructorRef after the first
            // miss.
            val localConstructor = constructorRef
                    ?: MediaImageSize::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                    width,
                    height,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null width or height is left to the writer, which emits or omits it according to its
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MediaImageSize?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("width")
        integerAdapter.toJson(writer, value_.width)
        writer.name("height")
        integerAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
