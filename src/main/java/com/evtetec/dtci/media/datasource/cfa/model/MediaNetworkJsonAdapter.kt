/*
 * Converts MediaNetwork to and from a JSON object with the keys id, type and name, each read and
 * written through one shared String adapter. fromJson walks the object's keys, keeps each value it
 * finds and clears that key's bit in a mask. It then builds the object directly when all three
 * keys were seen, or otherwise through Kotlin's defaults constructor, which it finds by reflection
 * and caches. toJson writes all three names in a fixed order and throws on a null value.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class MediaNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<MediaNetwork?>() {
    /**
     * Key names in the order that selectName reports them: 0 is id, 1 is type, 2 is name, and any
     * other key gives -1.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<MediaNetwork>? = null

    init {
        // MARK moshi.adapter(Type, Set<Annotation>, String)
        this.options = JsonReader.Options.of("id", "type", "name")
        this.stringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation?>(), "id")
    }

    override fun fromJson(reader: JsonReader): MediaNetwork? {
        `reader`.beginObject()

        // Starts with every bit set; reading id, type or name clears bit 0, 1 or 2, even when the
        // value is JSON null. A repeated key overwrites the earlier value and leaves the mask
        // unchanged.
        var mask: Int = -1

        var id: String? = null
        var type: String? = null
        var name: String? = null

        while (`reader`.hasNext()) {
            when (`reader`.selectName(this.options)) {
                0 -> {
                    // MARK String?.id
                    id = this.stringAdapter.fromJson(`reader`)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    // MARK String?.type
                    type = this.stringAdapter.fromJson(`reader`)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    // MARK String?.name
                    name = this.stringAdapter.fromJson(`reader`)
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // JSON are ignored.
                    `reader`.skipName()
                    `reader`.skipValue()
                }
            }
        }

        `reader`.endObject()

        // -8 is every bit set except bits 0 to 2, so this holds only when all three keys were
        // read. For example, {"id":"a"} leaves the mask at -2, so the else branch runs with the
        // bits for type and name still set, and the constructor gives those two their declared
        // defaults.
        if (mask == -8) {
            // MARK MediaNetwork.invoke(String?, String?, String?)
            return MediaNetwork(id, type, name)
        } else {
            val localConstructor: Constructor<MediaNetwork> = this.constructorRef
                ?: MediaNetwork::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the order passed to getDeclaredConstructor: the three values, then
            // the mask, then null for the marker parameter that only the defaults constructor has.
            return localConstructor.newInstance(id, type, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        `writer`.beginObject()

        `writer`.name("id")
        val id: String? = value.id
        // MARK String?.id
        this.stringAdapter.toJson(`writer`, id)

        `writer`.name("type")
        val type: String? = value.type
        // MARK String?.type
        this.stringAdapter.toJson(`writer`, type)

        `writer`.name("name")
        val name: String? = value.name
        // MARK String?.name
        this.stringAdapter.toJson(`writer`, name)

        `writer`.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MediaNetwork" + ")"
    }
}
