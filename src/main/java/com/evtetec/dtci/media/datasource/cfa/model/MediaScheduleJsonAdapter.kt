/*
 * Converts MediaSchedule to and from a JSON object with the keys current and next, and delegates
 * each nested slot to the MediaScheduleSlot adapter that Moshi supplies. fromJson records which
 * keys appeared in a bit mask. When both appeared it calls the primary constructor; otherwise it
 * calls the reflective defaults constructor, which is cached in constructorRef after the first
 * lookup. toJson writes both keys in a fixed order and throws when the schedule itself is null.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class MediaScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSchedule?>() {
    private val options: JsonReader.Options
    /**
     * A single adapter serves both keys, so current and next are parsed and written the same way.
     */
    private val nullableMediaScheduleSlotAdapter: JsonAdapter<MediaScheduleSlot?>

    @Volatile
    private var constructorRef: Constructor<MediaSchedule>? = null

    init {
        // MARK moshi.adapter(Type, Set<Annotation>, String)
        this.options = JsonReader.Options.of("current", "next")
        this.nullableMediaScheduleSlotAdapter = moshi.adapter<MediaScheduleSlot?>(MediaScheduleSlot::class.java, emptySet<Annotation?>(), "current")
    }

    override fun fromJson(reader: JsonReader): MediaSchedule? {
        `reader`.beginObject()

        // Bit 0 tracks current and bit 1 tracks next; a bit is cleared when its key is read, even
        // if the value is null. Any later repeat of a key replaces the earlier slot.
        var mask: Int = -1

        var current: MediaScheduleSlot? = null
        var next: MediaScheduleSlot? = null

        while (`reader`.hasNext()) {
            when (`reader`.selectName(this.options)) {
                0 -> {
                    // MARK MediaScheduleSlot?.current
                    current = this.nullableMediaScheduleSlotAdapter.fromJson(`reader`)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    // MARK MediaScheduleSlot?.next
                    next = this.nullableMediaScheduleSlotAdapter.fromJson(`reader`)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Keys other than current and next are skipped along with their whole value,
                    // nested objects included.
                    `reader`.skipName()
                    `reader`.skipValue()
                }
            }
        }

        `reader`.endObject()

        // -4 is every bit set except bits 0 and 1, so this holds only when both keys appeared.
        // With {"next":{}} the mask ends at -3, and the defaults constructor receives bit 0 set,
        // so current gets its default.
        if (mask == -4) {
            // MARK MediaSchedule.invoke(MediaScheduleSlot?, MediaScheduleSlot?)
            return MediaSchedule(current, next)
        } else {
            val localConstructor: Constructor<MediaSchedule> = this.constructorRef
                ?: MediaSchedule::class.java.getDeclaredConstructor(MediaScheduleSlot::class.java, MediaScheduleSlot::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Both slots, the mask, then null for the marker parameter, in the order used by
            // getDeclaredConstructor.
            return localConstructor.newInstance(current, next, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaSchedule?) {
        // Only a null schedule is rejected; null current or next properties are still passed to
        // the slot adapter below.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        `writer`.beginObject()

        `writer`.name("current")
        val current: MediaScheduleSlot? = value.current
        // MARK MediaScheduleSlot?.current
        this.nullableMediaScheduleSlotAdapter.toJson(`writer`, current)

        `writer`.name("next")
        val next: MediaScheduleSlot? = value.next
        // MARK MediaScheduleSlot?.next
        this.nullableMediaScheduleSlotAdapter.toJson(`writer`, next)

        `writer`.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MediaSchedule" + ")"
    }
}
