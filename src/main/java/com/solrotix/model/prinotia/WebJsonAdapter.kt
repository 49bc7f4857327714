/*
 * Reads and writes Web objects as JSON objects with one optional "href" key. A bitmask tracks
 * whether the key appeared, so an absent key falls back to the property's default through a
 * constructor found by reflection.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebJsonAdapter(moshi: Moshi) : JsonAdapter<Web>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "href")

    /**
     * Looked up once, on the first object without href, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<Web>? = null

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Web").append(')')
    }

    override fun fromJson(reader: JsonReader): Web {
        var href: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so href was present, even if its value was null. For {} the
        // mask stays -1 and the defaults constructor is used.
        return if (mask0 == -2) {
            Web(
                href = href
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The signature is the String property, the int mask and a marker parameter that is
            // passed as null.
            localConstructor =
                localConstructor ?: Web::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                    href,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null input throws. A null href is passed to the writer, which applies its serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: Web?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        nullableStringAdapter.toJson(writer, value.href)
        writer.endObject()
    }
}
