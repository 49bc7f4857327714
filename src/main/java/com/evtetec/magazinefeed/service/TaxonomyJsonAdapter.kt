/*
 * Moshi adapter for Taxonomy. fromJson reads type and title, skips other keys, and clears a mask
 * bit for each key seen. It then builds the object through the cached default-argument
 * constructor, so missing keys keep their defaults. toJson writes both names in order.
 */
package com.evtetec.magazinefeed.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class TaxonomyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Taxonomy>() {
    /**
     * Index 0 is type and 1 is title; these indexes also pick the mask bit that each key clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Volatile so the constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<Taxonomy>? = null

    override fun fromJson(reader: JsonReader): Taxonomy {
        var type: String? = null
        var title: String? = null

        // Each bit left set marks a field absent from the JSON, so the constructor applies its default
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    type = this.stringAdapter.fromJson(reader)
                    // Example: input with only title clears bit 1, giving mask0 -3, so type takes
                    // its default of null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown names and their values are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("UsePropertyAccessSyntax")
        var constructor = this.constructorRef
        if (constructor == null) {
            // Looks up the constructor Kotlin generates for default arguments: two Strings, an Int
            // and the marker.
            constructor = Taxonomy::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.java,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }

        return constructor.newInstance(
            type,
            title,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Taxonomy?) {
        // Null is rejected rather than written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)

        writer.endObject()
    }

    /**
     * GeneratedJsonAdapter(Taxonomy) is also 30 characters, which matches the capacity.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Taxonomy").append(')')
    }
}
