/*
 * Converts between JSON objects and Image values through Moshi. It gets delegate adapters for
 * strings, nullable booleans and List<Crop> from the Moshi instance passed in. fromJson matches
 * keys against a fixed options table and records in a bit mask which of the seven properties
 * appeared. It then builds Image either directly or through a cached reflective constructor that
 * lets absent properties take their defaults. toJson writes all seven keys in the same order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {
    /**
     * Key order matters because selectName returns the position in this list, so 0 is url and 6 is
     * accessibilityCaption, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url",
            "imageTokenRequired", "placeholder", "credit", "ratio", "crops",
            "accessibilityCaption")

    /**
     * One adapter serves url, placeholder, credit, ratio and accessibilityCaption; the "url"
     * argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read into
     * imageTokenRequired.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "imageTokenRequired")

    private val listOfCropAdapter: JsonAdapter<List<Crop>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Crop::class.java),
            emptySet(), "crops")

    /**
     * Looked up on the first decode that takes the defaults path and reused afterwards; volatile
     * so other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<Image>? = null

    override fun fromJson(reader: JsonReader): Image {
        var url: String? = null
        var imageTokenRequired: Boolean? = null
        var placeholder: String? = null
        var credit: String? = null
        var ratio: String? = null
        var crops: List<Crop>? = null
        var accessibilityCaption: String? = null
        // All bits start set, and each key found clears its own bit, from 1 for url up to 64 for
        // accessibilityCaption, so the bits still set mark absent properties.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    imageTokenRequired = booleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    placeholder = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    credit = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    ratio = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    // An explicit null for crops fails here, unlike the other keys, which accept
                    // null.
                    crops = listOfCropAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("crops", "crops", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    accessibilityCaption = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, so every key was present and the normal
        // constructor is used; crops!! holds because the crops branch already rejected null.
        return if (mask == -128) {
            Image(
                url = url,
                imageTokenRequired = imageTokenRequired,
                placeholder = placeholder,
                credit = credit,
                ratio = ratio,
                crops = crops!!,
                accessibilityCaption = accessibilityCaption
            )
        } else {
            // Example: JSON with only url and crops gives mask -1 & ~1 & ~32 = -34. Bits 2, 4, 8,
            // 16 and 64 stay set, and this constructor receives that mask plus a marker argument,
            // so Kotlin's default-argument handling decides those five values.
            val localConstructor = constructorRef ?:
                    Image::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(url, imageTokenRequired, placeholder, credit, ratio,
                    crops, accessibilityCaption, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, image: Image?) {
        // Null is rejected rather than written; callers wanting null output must wrap the adapter
        // with nullSafe().
        if (image == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the options order, even when the property is null.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, image.url)
        writer.name("imageTokenRequired")
        booleanAdapter.toJson(writer, image.imageTokenRequired)
        writer.name("placeholder")
        stringAdapter.toJson(writer, image.placeholder)
        writer.name("credit")
        stringAdapter.toJson(writer, image.credit)
        writer.name("ratio")
        stringAdapter.toJson(writer, image.ratio)
        writer.name("crops")
        listOfCropAdapter.toJson(writer, image.crops)
        writer.name("accessibilityCaption")
        stringAdapter.toJson(writer, image.accessibilityCaption)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 is the exact length of "GeneratedJsonAdapter(Image)": 21 + 5 + 1.
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Image").append(')')
        }
    }
}
