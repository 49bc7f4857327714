/*
 * Converts Content to and from a JSON object with the keys id, type and cover, reading cover
 * through the adapter Moshi supplies for Cover. Because id has a Kotlin default, reading records
 * in a bit mask whether id appeared, and the mask selects either the plain constructor or the
 * defaults-aware one.
 */
package com.evtetec.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "cover")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "type")

    private val coverAdapter: JsonAdapter<Cover?> = moshi.adapter(Cover::class.java, emptySet<Annotation>(), "cover")

    @Volatile
    private var constructorRef: Constructor<Content>? = null

    override fun fromJson(reader: JsonReader): Content {
        // A set bit asks for a parameter's Kotlin default. The value -1 sets all bits, and only
        // bit 0, for id, is ever cleared.
        var mask0 = -1
        var id: String? = null
        var type: String? = null
        var cover: Cover? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null for id is rejected instead of falling back to the
                    // default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> type = typeAdapter.fromJson(reader)
                2 -> cover = coverAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With id read, -1 with bit 0 cleared is -2, the Int value of 0xfffffffe, so Content is
        // built directly. If id was absent, the mask is still -1 and the other branch runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            Content(id!!, type, cover)
        } else {
            // Looks up the constructor Kotlin emits for default arguments, which takes the mask
            // and a marker after the three fields, and caches it in the Volatile field for later
            // calls.
            val localConstructor: Constructor<Content> = this.constructorRef ?:
                    Content::class.java.getDeclaredConstructor(String::class.java, String::class.java, Cover::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Here id is null but its mask bit is set, so the declared default is used.
            localConstructor.newInstance(id, type, cover, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("cover")
        coverAdapter.toJson(writer, value_.cover)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(29).append("GeneratedJsonAdapter(").append("Content").append(')').toString()
    }
}
