/*
 * Reads and writes MediaImage as a JSON object with the keys "name" and "crops", passing each
 * value to an adapter taken from the given Moshi. fromJson records each key it sees by clearing
 * that key's bit in mask0. The mask then selects the plain constructor when both keys appeared.
 * Otherwise it selects Kotlin's default-argument constructor, which is found by reflection and
 * cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaImageJsonAdapter(moshi: Moshi) :
        JsonAdapter<MediaImage>() {
    /**
     * The order of names here fixes the indexes that selectName returns, so the 0 and 1 branches
     * below must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "crops")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val cropsAdapter: JsonAdapter<List<MediaCrop>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            MediaCrop::class.java), emptySet(), "crops")

    @Volatile
    private var constructorRef: Constructor<MediaImage>? = null

    override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("MediaImage").append(')').toString()

    override fun fromJson(reader: JsonReader): MediaImage {
        reader.beginObject()

        var name: String? = null
        var crops: List<MediaCrop>? = null
        // All bits start set and each key read clears its bit, so -4 means both keys were seen and
        // {} leaves -1; a repeated key only overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    crops = cropsAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -4) {
            MediaImage(
                    name = name,
                    crops = crops
            )
        } else {
            // Set bits tell this constructor which parameters take their declared defaults; for
            // example, only "name" present leaves -2, so crops gets its default.
            val localConstructor = constructorRef
                    ?: MediaImage::class.java.getDeclaredConstructor(String::class.java, MutableList::class.java,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                    name,
                    crops,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("crops")
        cropsAdapter.toJson(writer, value_.crops)
        writer.endObject()
    }
}
