/*
 * Converts MediaScheduleSlot to and from a JSON object whose id, start and end keys each hold a
 * string, all handled by one nullable String adapter. fromJson reads keys in any order, skips keys
 * it does not know and clears one mask bit for each known key it sees. The mask then decides
 * between the primary constructor and the cached reflective defaults constructor. toJson always
 * emits id, start and end in that order and throws if the slot itself is null.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class MediaScheduleSlotJsonAdapter(moshi: Moshi) : JsonAdapter<MediaScheduleSlot?>() {
    /**
     * Index 0 is id, 1 is start and 2 is end; selectName gives -1 for anything else.
     */
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<MediaScheduleSlot>? = null

    init {
        // MARK moshi.adapter(Type, Set<Annotation>, String)
        this.options = JsonReader.Options.of("id", "start", "end")
        this.nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation?>(), "id")
    }

    override fun fromJson(reader: JsonReader): MediaScheduleSlot? {
        `reader`.beginObject()

        // Bits 0, 1 and 2 stand for id, start and end; each is cleared when that key is read, even
        // if its value is null.
        var mask: Int = -1

        var id: String? = null
        var start: String? = null
        var end: String? = null

        while (`reader`.hasNext()) {
            when (`reader`.selectName(this.options)) {
                0 -> {
                    // MARK String?.id
                    id = this.nullableStringAdapter.fromJson(`reader`)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    // MARK String?.start
                    start = this.nullableStringAdapter.fromJson(`reader`)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    // MARK String?.end
                    end = this.nullableStringAdapter.fromJson(`reader`)
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Both calls are needed: skipName drops the unknown key, and skipValue drops
                    // its value, however deeply it is nested.
                    `reader`.skipName()
                    `reader`.skipValue()
                }
            }
        }

        `reader`.endObject()

        // All three keys read leaves -8. For {"start":"s","end":"e"} the mask is -7 (bits 1 and 2
        // cleared), so the else branch runs and id takes its default.
        if (mask == -8) {
            // MARK MediaScheduleSlot.invoke(String?, String?, String?)
            return MediaScheduleSlot(id, start, end)
        } else {
            val localConstructor: Constructor<MediaScheduleSlot> = this.constructorRef
                ?: MediaScheduleSlot::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the order used by getDeclaredConstructor: id, start, end, the mask,
            // then null for the marker.
            return localConstructor.newInstance(id, start, end, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaScheduleSlot?) {
        // Null properties inside a slot are still handed to the string adapter; only a null slot
        // is rejected.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        `writer`.beginObject()

        `writer`.name("id")
        val id: String? = value.id
        // MARK String?.id
        this.nullableStringAdapter.toJson(`writer`, id)

        `writer`.name("start")
        val start: String? = value.start
        // MARK String?.start
        this.nullableStringAdapter.toJson(`writer`, start)

        `writer`.name("end")
        val end: String? = value.end
        // MARK String?.end
        this.nullableStringAdapter.toJson(`writer`, end)

        `writer`.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MediaScheduleSlot" + ")"
    }
}
