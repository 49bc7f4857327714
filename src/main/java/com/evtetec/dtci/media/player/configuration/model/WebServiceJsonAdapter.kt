/*
 * Converts WebService to and from JSON objects with the keys serviceUrl and apiKey, reading both
 * through one shared String adapter and skipping unknown keys. fromJson records in a bit mask
 * which keys appeared. It then calls either the plain two-argument constructor or a cached
 * reflective defaults constructor, so absent keys keep their Kotlin defaults. toJson writes both
 * keys for a non-null value.
 */
package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class WebServiceJsonAdapter(moshi: Moshi) : JsonAdapter<WebService>() {

    /**
     * The key order sets what selectName returns: serviceUrl gives 0 and apiKey gives 1, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceUrl", "apiKey")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "endpoint")

    @Volatile
    private var constructorRef: Constructor<WebService>? = null

    override fun fromJson(reader: JsonReader): WebService? {
        var endpoint: String? = null
        var apiKey: String? = null
        reader.beginObject()
        // Every bit starts set, and each key found clears its bit (serviceUrl bit 0, apiKey bit
        // 1); a bit still set tells the defaults constructor to use the declared default. With
        // both keys the mask ends at -4; with only serviceUrl it ends at -2, so apiKey falls back
        // to its default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    endpoint = this.stringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    apiKey = this.stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        when (mask) {
            -4 -> return WebService(endpoint, apiKey)
            else -> {
                // The constructor is looked up once and kept in the volatile field; threads that
                // race here may each look it up, and the later store simply replaces the earlier
                // one.
                var ctr: Constructor<WebService>? = this.constructorRef
                if (ctr == null) {
                    ctr = WebService::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    this.constructorRef = ctr
                }
                // The mask picks which arguments are replaced by defaults; the trailing null fills
                // the marker parameter of the defaults constructor.
                return ctr.newInstance(endpoint, apiKey, mask, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebService?) {
        // A null value throws with this message instead of being written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("serviceUrl")
        this.stringAdapter.toJson(writer, value_!!.endpoint)
        writer.name("apiKey")
        this.stringAdapter.toJson(writer, value_.apiKey)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("WebService").append(')').toString()
    }
}
