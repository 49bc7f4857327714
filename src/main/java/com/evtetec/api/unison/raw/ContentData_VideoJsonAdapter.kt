/*
 * Does for ContentData.Video what the Photo adapter does for Photo: it reads and writes an object
 * with "id" and "type" strings and skips unknown names. A mask tracks whether "type" was present,
 * which decides between a direct constructor call and the cached default-argument constructor. A
 * repeated member overwrites the earlier value, and nothing checks "id" for null, so an absent or
 * null id passes through as null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentData_VideoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentData.Video>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "id")

    /**
     * Filled lazily on the first object that lacks "type"; the volatile write lets later calls on
     * any thread reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<ContentData.Video>? = null

    override fun fromJson(reader: JsonReader): ContentData.Video? {
        var id: String? = null
        var type: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    // Clearing bit 1 marks type as given; a JSON null still clears it, so an
                    // explicit null is passed as null rather than replaced by the default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -3 exactly when "type" was seen at least once.
        return if (mask0 == ((1 shl 1).inv())) {
            ContentData.Video(id, type)
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            if (constructor == null) {
                constructor = ContentData.Video::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // Passes the mask so the constructor fills in defaults for set bits; the trailing null
            // fills the marker slot.
            constructor.newInstance(id, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentData.Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("ContentData.Video").append(')').
            toString()
    }
}
