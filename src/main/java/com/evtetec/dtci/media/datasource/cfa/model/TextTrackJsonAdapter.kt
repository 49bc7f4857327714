/*
 * Converts TextTrack objects to and from JSON objects with four string fields: name, language,
 * source and contentType. fromJson reads the object's keys and matches each one against a fixed
 * option list. It clears one bit of a mask for each field it sees. If all four fields appeared, it
 * calls the plain constructor. Otherwise it calls the Kotlin synthetic defaults constructor
 * through reflection, passing the mask, so that TextTrack's own default values can fill the
 * missing fields. The constructor lookup is cached in a volatile field and reused across calls.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TextTrackJsonAdapter(moshi: Moshi) : JsonAdapter<TextTrack>() {

    /**
     * The index of each name here is the number its branch in fromJson matches, so reordering this
     * list would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("name", "language", "source", "contentType")
    /**
     * One adapter serves all four fields, since they share the same type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The volatile field lets every thread see the cached constructor. Two threads may both do the
     * lookup, and they get the same constructor either way.
     */
    @Volatile
    private var constructorRef: Constructor<TextTrack>? = null

    override fun fromJson(reader: JsonReader): TextTrack {

        reader.beginObject()
        // Bits 0 to 3 stand for name, language, source and contentType. A cleared bit means that
        // key was present in the JSON.
        var mask = -1
        var name: String? = null
        var language: String? = null
        var source: String? = null
        var contentType: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    language = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()

                }
                2 -> {
                    source = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()

                }
                3 -> {
                    contentType = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()

                }
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()

                }
            }
        }
        reader.endObject()

        // 0xfffffff0 means all four low bits were cleared. For example, JSON with only name and
        // source leaves -1 & ~1 & ~4 = 0xfffffffa. That value fails this test, and its set bits 1
        // and 3 tell the synthetic constructor to default language and contentType.
        if (mask == 0xfffffff0.toInt()) {
            return TextTrack(
                name = name,
                language = language,
                source = source,
                contentType = contentType
            )
        }
        // The signature is four Strings, then the int mask, then the marker type that Kotlin
        // appends to its defaults constructor.
        val localConstructor: Constructor<TextTrack> = constructorRef
            ?: TextTrack::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The trailing null fills the marker parameter.
        val value = localConstructor.newInstance(
            name,
            language,
            source,
            contentType,
            mask,
            null
        )

        return value
    }

    override fun toJson(writer: JsonWriter, value: TextTrack?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // All four keys are written on every call, in this fixed order, whether or not they were
        // present in the JSON that produced the value.
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("language")
        stringAdapter.toJson(writer, value.language)

        writer.name("source")
        stringAdapter.toJson(writer, value.source)

        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)

        writer.endObject()
    }

    /**
     * 31 is the exact length of "GeneratedJsonAdapter(TextTrack)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TextTrack").append(')')
    }
}
