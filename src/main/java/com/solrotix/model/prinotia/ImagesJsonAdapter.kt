/*
 * Converts Images to and from a JSON object for Moshi, reading the nine keys in any order through
 * one shared String adapter and one Integer adapter. fromJson records which keys it saw in a
 * bitmask. When all nine appear it calls the plain constructor; otherwise it calls the defaults
 * constructor, which it finds by reflection once and then caches. toJson always writes the same
 * nine keys in a fixed order.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {

    private val options = JsonReader.Options.of("16:9", "1:1", "3:2", "5:2", "photoCredit", "standard",
            "imageURL", "height", "width")

    /**
     * One nullable String adapter is reused for all seven string fields.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "x16_9")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so height and width can hold
     * null.
     */
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "height")

    @Volatile
    private var constructorRef: Constructor<Images>? = null

    override fun fromJson(reader: JsonReader): Images {
        reader.beginObject()

        var x16_9: String? = null
        var x1_1: String? = null
        var x3_2: String? = null
        var x5_2: String? = null
        var photoCredit: String? = null
        var standard: String? = null
        var imageURL: String? = null
        var height: Int? = null
        var width: Int? = null
        // Each bit still set marks a field that was not read and takes its default
        var mask = -1

        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    //Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    x16_9 = stringAdapter.fromJson(reader)
                    // Reading a key clears its bit even when the JSON value is null, so an
                    // explicit null counts as present.
                    mask = mask and 1.inv()
                }
                1 -> {
                    x1_1 = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    x3_2 = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    x5_2 = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    photoCredit = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    standard = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    imageURL = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    height = integerAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    width = integerAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all nine low bits of -1 gives -512. For example, reading only "16:9" and
        // "width" gives -1 & ~1 & ~0x100 = -258, so the defaults path is taken.
        if (mask == -512) {
            val result = Images(
                x16_9,
                x1_1,
                x3_2,
                x5_2,
                photoCredit,
                standard,
                imageURL,
                height,
                width
            )

            return result
        } else {
            // Reads the volatile field once into a local so the rest of the call works with a
            // single value.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters mirror Images: its nine property types in declaration order, then
                // a primitive int for the mask, then the marker type. This list must change
                // whenever the properties of Images change.
                constructorRef = Images::class.java
                        .getDeclaredConstructor(String::class.java, String::class.java,
                                String::class.java, String::class.java, String::class.java, String::class.java,
                                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                                Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply {
                            this@ImagesJsonAdapter.constructorRef = this
                        }
            }

            // Bits still set in mask tell the constructor which arguments to replace with their
            // defaults, and the final null fills the marker slot.
            return constructorRef.newInstance(
                x16_9,
                x1_1,
                x3_2,
                x5_2,
                photoCredit,
                standard,
                imageURL,
                height,
                width,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Images?) {
        // This adapter handles only non-null Images, so a null value is rejected before anything
        // is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // All nine keys are written every time in options order; the writer's serializeNulls
        // setting decides whether null values appear.
        writer.name("16:9")
        stringAdapter.toJson(writer, value.x16_9)

        writer.name("1:1")
        stringAdapter.toJson(writer, value.x1_1)

        writer.name("3:2")
        stringAdapter.toJson(writer, value.x3_2)

        writer.name("5:2")
        stringAdapter.toJson(writer, value.x5_2)

        writer.name("photoCredit")
        stringAdapter.toJson(writer, value.photoCredit)

        writer.name("standard")
        stringAdapter.toJson(writer, value.standard)

        writer.name("imageURL")
        stringAdapter.toJson(writer, value.imageURL)

        writer.name("height")
        integerAdapter.toJson(writer, value.height)

        writer.name("width")
        integerAdapter.toJson(writer, value.width)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 28 is the exact length: 21 prefix characters, 6 for the name and 1 for the
        // closing parenthesis.
        val builder = StringBuilder(28)
        builder.append("GeneratedJsonAdapter(").append("Images").append(')')
        return builder.toString()
    }
}
