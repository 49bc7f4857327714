/*
 * Converts a Web to and from a JSON object holding a single "href" name. The read path matches
 * Video's: unknown names are skipped, and a one-bit mask is passed to the cached default-arguments
 * constructor so that a missing href keeps its declared default. Writing always emits href.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class WebJsonAdapter(moshi: Moshi) : JsonAdapter<Web>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "href")

    @Volatile
    private var constructorRef: Constructor<Web>? = null

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Web").append(')')
    }

    override fun fromJson(reader: JsonReader): Web {
        reader.beginObject()
        var href: String? = null
        // Bit 0 stands for href. If href never appears, the mask stays -1 and the constructor uses
        // the default; if href is present, even as JSON null, the mask becomes -2.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<Web>? = this.constructorRef
        if (localConstructor == null) {
            // The parameters match Web's synthetic constructor: href, then the int mask and the
            // DefaultConstructorMarker. The call below passes null for the marker.
            localConstructor = Web::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(href, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Web?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.endObject()
    }
}
