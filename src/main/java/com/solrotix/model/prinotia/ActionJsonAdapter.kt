/*
 * Decodes and encodes Action JSON objects, sharing one String adapter for all three members.
 * fromJson records which members appeared in a bitmask. It then picks either the plain constructor
 * or a reflective defaults constructor that is cached after first use.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fullURL", "type", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fullURL")

    @Volatile
    private var constructorRef: Constructor<Action>? = null

    override fun fromJson(reader: JsonReader): Action {
        reader.beginObject()
        var fullURL: String? = null
        var type: String? = null
        var url: String? = null
        // All bits start set, and reading fullURL, type or url clears bit 1, 2 or 4, even when the
        // value read is null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fullURL = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the three low bits cleared, meaning every member appeared, so no defaults
        // are needed.
        if (mask == -8) {
            return Action(
                fullURL = fullURL,
                type = type,
                url = url
            )
        } else {
            // Concurrent first calls may each look the constructor up, but the results are
            // interchangeable, and the volatile field makes the cached one visible to other
            // threads.
            val constructorRef: Constructor<Action> = this.constructorRef 
                ?: Action::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                
                this.constructorRef = it 
            }
            
            // Set bits mark parameters that take their defaults. When only "url" is present, mask
            // is -1 and not 4, which is -5, so fullURL and type fall back to null.
            return constructorRef.newInstance(fullURL, type, url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Action?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fullURL")
        stringAdapter.toJson(writer, value_.fullURL)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Action)"
}
