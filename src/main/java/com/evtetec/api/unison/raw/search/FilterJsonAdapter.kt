/*
 * Reads and writes a Filter with optional keys "text" and "deeplink", both decoded through one
 * shared String adapter. While reading, mask0 records which keys appeared. When both keys
 * appeared, the primary constructor is called. Otherwise the Kotlin default-argument constructor
 * is found by reflection, cached in constructorCache and given the mask, so absent fields take
 * their defaults.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "deeplink")
    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorCache: Constructor<Filter>? = null

    override fun fromJson(reader: JsonReader): Filter {
        var text: String? = null
        var deeplink: String? = null
        // Starts with every bit set; bit 0 stands for text and bit 1 for deeplink, and a bit left
        // set means use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = textAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    deeplink = textAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is every bit set except bits 0 and 1, so both keys were seen, even with null values.
        // Example: only "text" present gives -1 and ~1 = -2, so the reflective path runs and
        // deeplink gets its default.
        if (mask0 == -4) {
            return Filter(
                text = text,
                deeplink = deeplink
            )
        } else {
            // Defaults are applied through the synthetic constructor, looked up once and cached.
            val localConstructor: Constructor<Filter> = this.constructorCache
                ?: Filter::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            return localConstructor.newInstance(
                text, 
                deeplink, 
                mask0, 
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, filter: Filter?) {
        if (filter == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, filter.text)
        writer.name("deeplink")
        textAdapter.toJson(writer, filter.deeplink)
        writer.endObject()
    }

    override fun toString(): String {
        // 28 is the exact length of the result: 21 + 6 + 1.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Filter").append(')')
        }
    }
}
