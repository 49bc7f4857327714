/*
 * Converts Tracking objects to and from JSON objects with seven optional keys. Each value is read
 * or written through a String or Boolean adapter obtained from the Moshi instance. Reading
 * collects values into locals and records in a bitmask which keys appeared. When all seven
 * appeared, the constructor is called directly; otherwise a constructor found by reflection
 * applies defaults for the missing ones. Writing emits the same seven keys in a fixed order.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackingJsonAdapter(moshi: Moshi) : JsonAdapter<Tracking>() {
    /**
     * selectName returns a name's position in this list, so this order must match the branch
     * numbers in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("byline", "isPersonalized",
            "teamName", "coverageType", "leagueName", "sportName", "trackingName")

    /**
     * One String adapter serves all six String properties; the label names only the first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "byline")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPersonalized")

    /**
     * Filled on the first read that lacks a key and reused afterwards; it is volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Tracking>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Tracking").append(')')
    }

    override fun fromJson(reader: JsonReader): Tracking {
        var byline: String? = null
        var isPersonalized: Boolean? = null
        var teamName: String? = null
        var coverageType: String? = null
        var leagueName: String? = null
        var sportName: String? = null
        var trackingName: String? = null
        // All bits start set, and each key found clears its own bit. Bits still set after the loop
        // mark the properties that should take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    byline = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property gets null rather
                    // than its default. A repeated key overwrites the earlier value.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    isPersonalized = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    teamName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    coverageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    leagueName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    sportName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    trackingName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The reader must consume both the name and its value to stay positioned on
                    // the next entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every key was present. For
        // {"byline":"x","teamName":"y"} the mask is -1 & ~1 & ~4 = -6, so the else branch runs,
        // and the set bits 1, 3, 4, 5 and 6 make those parameters use their defaults.
        return if (mask0 == -128) {
            Tracking(
                byline = byline,
                isPersonalized = isPersonalized,
                teamName = teamName,
                coverageType = coverageType,
                leagueName = leagueName,
                sportName = sportName,
                trackingName = trackingName
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The lookup signature is the seven property types, then the int mask, then a marker
            // parameter that is always passed as null.
            localConstructor =
                localConstructor ?: Tracking::class.java.getDeclaredConstructor(
                        String::class.java, Boolean::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            constructorRef = it
                }
            localConstructor.newInstance(
                    byline,
                    isPersonalized,
                    teamName,
                    coverageType,
                    leagueName,
                    sportName,
                    trackingName,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Keys are written in the same order as options. A null property value is handed to the
     * writer, whose serializeNulls setting decides whether the key appears.
     */
    override fun toJson(writer: JsonWriter, value: Tracking?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("byline")
        nullableStringAdapter.toJson(writer, value.byline)
        writer.name("isPersonalized")
        nullableBooleanAdapter.toJson(writer, value.isPersonalized)
        writer.name("teamName")
        nullableStringAdapter.toJson(writer, value.teamName)
        writer.name("coverageType")
        nullableStringAdapter.toJson(writer, value.coverageType)
        writer.name("leagueName")
        nullableStringAdapter.toJson(writer, value.leagueName)
        writer.name("sportName")
        nullableStringAdapter.toJson(writer, value.sportName)
        writer.name("trackingName")
        nullableStringAdapter.toJson(writer, value.trackingName)
        writer.endObject()
    }
}
