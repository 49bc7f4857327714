/*
 * Maps ContentData.Photo to and from a JSON object with the string members "id" and "type".
 * fromJson reads members in any order, skips names it does not know, and uses a bit mask to record
 * whether "type" appeared. If it did, the primary constructor is called. If not, a reflective
 * defaults constructor is looked up once, cached in constructorRef and reused. toJson writes both
 * members with the one String adapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentData_PhotoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentData.Photo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "id")

    /**
     * Volatile so a constructor cached by one thread is seen by others; threads that race both
     * look it up and store an equivalent object.
     */
    @Volatile
    private var constructorRef: Constructor<ContentData.Photo>? = null

    override fun fromJson(reader: JsonReader): ContentData.Photo? {
        var id: String? = null
        var type: String? = null
        // All bits start set; bit 1 stands for type and is cleared when "type" is read, so
        // {"id":"a","type":"b"} ends at -3 while {"id":"a"} stays -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> {
                    type = stringAdapter.fromJson(reader)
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
        // Only -3 passes here; a missing "type" leaves -1 and takes the reflective path.
        return if (mask0 == ((1 shl 1).inv())) {
            ContentData.Photo(id, type)
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            if (constructor == null) {
                // Two strings, the Int mask and Moshi's marker class form Kotlin's signature for a
                // constructor with default arguments; the set bit 1 makes it use type's default.
                constructor = ContentData.Photo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            constructor.newInstance(id, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentData.Photo?) {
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
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("ContentData.Photo").append(')').
            toString()
    }
}
