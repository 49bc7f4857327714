/*
 * Converts Thumbnail to and from JSON objects with five keys. A shared string adapter handles
 * credit, placeholder, url and ratio, and a list adapter handles crops. fromJson reads keys in any
 * order and skips unknown ones; only crops and ratio have defaults, so only their reads clear bits
 * in the mask. When both were read it calls the primary constructor, and otherwise it reflectively
 * calls the default-applying constructor cached in constructorRef. toJson writes all five keys in
 * fixed order and throws on a null Thumbnail.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThumbnailJsonAdapter(moshi: Moshi) : JsonAdapter<Thumbnail>() {
    /**
     * The indices 0 to 4 that selectName returns follow this order and must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "credit",
        "placeholder",
        "url",
        "crops",
        "ratio"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.javaObjectType,
        emptySet(),
        "credit"
    )

    /**
     * Requests an adapter for java.util.List parameterized by Crop, the same Java type the
     * reflective constructor lookup uses for the crops parameter.
     */
    private val listAdapter: JsonAdapter<List<Crop>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Crop::class.java
        ),
        emptySet(),
        "crops"
    )

    @Volatile
    private var constructorRef: Constructor<Thumbnail>? = null

    override fun fromJson(reader: JsonReader): Thumbnail? {
        var credit: String? = null
        var placeholder: String? = null
        var url: String? = null
        var crops: List<Crop>? = null
        var ratio: String? = null
        // A set bit marks a parameter with a default value that was not read.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // credit, placeholder and url clear no bit because they have no default, so a
                // missing key just passes null to either constructor.
                0 -> {
                    credit = stringAdapter.fromJson(reader)
                }
                1 -> {
                    placeholder = stringAdapter.fromJson(reader)
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                }
                3 -> {
                    crops = listAdapter.fromJson(reader)
                    // Bit 3 is the position of crops among the constructor parameters; ratio, at
                    // position 4, uses bit 4.
                    mask = mask and 0b11111111111111111111111111110111.toInt()
                }
                4 -> {
                    ratio = stringAdapter.fromJson(reader)
                    mask = mask and 0b11111111111111111111111111101111.toInt()
                }
            }
        }

        reader.endObject()

        // With both crops and ratio read, mask is -1 with bits 3 and 4 cleared, i.e. -25. If only
        // ratio was read, mask is -17, and bit 3 stays set so crops takes its null default.
        if (mask == 0b1111_1111_1111_1111_1111_1111_1110_0111.toInt()) {
            return Thumbnail(
                credit = credit,
                placeholder = placeholder,
                url = url,
                crops = crops,
                ratio = ratio
            )
        }

        // Some values were absent: go through the synthetic constructor that applies the defaults.
        val thumbnailJsonAdapterLocalConstructor = constructorRef ?: Thumbnail::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            MutableList::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return thumbnailJsonAdapterLocalConstructor.newInstance(
            credit,
            placeholder,
            url,
            crops,
            ratio,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Thumbnail?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("credit")
        stringAdapter.toJson(writer, value.credit)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value.placeholder)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("crops")
        listAdapter.toJson(writer, value.crops)
        writer.name("ratio")
        stringAdapter.toJson(writer, value.ratio)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("Thumbnail")
        append(')')
    }
}
