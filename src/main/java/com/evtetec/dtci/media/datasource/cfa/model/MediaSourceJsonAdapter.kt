/*
 * Converts MediaSource to and from a JSON object with url and type keys, both read as nullable
 * strings. fromJson tracks which keys appeared in a two-bit mask. It uses the primary constructor
 * when both keys are present and the cached defaults constructor when either is missing. toJson
 * writes only url and type, so the derived valid property never reaches the JSON, and it throws
 * when given a null source.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class MediaSourceJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSource?>() {
    /**
     * Index 0 is url and 1 is type; any other key gives -1 and is skipped.
     */
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<MediaSource>? = null

    init {
        // MARK moshi.adapter(Type, Set<Annotation>, String)
        this.options = JsonReader.Options.of("url", "type")
        this.nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation?>(), "url")
    }

    override fun fromJson(reader: JsonReader): MediaSource? {
        `reader`.beginObject()

        // Reading url clears bit 0 and reading type clears bit 1, whether or not the value is
        // null. A repeated key keeps only its last value.
        var mask: Int = -1

        var url: String? = null
        var type: String? = null

        while (`reader`.hasNext()) {
            when (`reader`.selectName(this.options)) {
                0 -> {
                    // MARK String?.url
                    url = this.nullableStringAdapter.fromJson(`reader`)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    // MARK String?.type
                    type = this.nullableStringAdapter.fromJson(`reader`)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    `reader`.skipName()
                    `reader`.skipValue()
                }
            }
        }

        `reader`.endObject()

        // -4 means both keys were read. For example, {"url":"u"} ends at -2, so bit 1 is still set
        // and the defaults constructor gives type its default.
        if (mask == -4) {
            // MARK MediaSource.invoke(String?, String?)
            return MediaSource(url, type)
        } else {
            val localConstructor: Constructor<MediaSource> = this.constructorRef
                ?: MediaSource::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask goes right after the two values, and null fills the marker parameter,
            // matching the types passed to getDeclaredConstructor.
            return localConstructor.newInstance(url, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaSource?) {
        if (value == null) {
            // A null source is rejected, but null url or type values are passed on to the string
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        `writer`.beginObject()

        `writer`.name("url")
        val url: String? = value.url
        // MARK String?.url
        this.nullableStringAdapter.toJson(`writer`, url)

        `writer`.name("type")
        val type: String? = value.type
        // MARK String?.type
        this.nullableStringAdapter.toJson(`writer`, type)

        `writer`.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MediaSource" + ")"
    }
}
