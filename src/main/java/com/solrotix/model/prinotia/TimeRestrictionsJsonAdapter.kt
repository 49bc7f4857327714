/*
 * Converts TimeRestrictions to and from a JSON object keyed "embargoDate" and "expirationDate",
 * with both keys going through one nullable string adapter. fromJson notes in a bit mask which
 * keys were present. It calls the plain constructor when both were, and Kotlin's defaults
 * constructor, found by reflection and cached, when either is missing. toJson emits the two keys
 * in a fixed order.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class TimeRestrictionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeRestrictions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("embargoDate", "expirationDate")

    /**
     * Both date properties share this adapter, since each is a nullable string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "embargoDate")

    @Volatile
    private var constructorRef: Constructor<TimeRestrictions>? = null

    override fun fromJson(reader: JsonReader): TimeRestrictions {
        var embargoDate: String? = null
        var expirationDate: String? = null
        // Bit 0 stands for embargoDate and bit 1 for expirationDate, and a bit still set at the
        // end means that key never appeared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    embargoDate = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so it counts as present rather
                    // than taking the default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        @Suppress("DEPRECATION")
        return if (mask0 == 0xfffffffc.toInt()) {
            TimeRestrictions(
                embargoDate = embargoDate,
                expirationDate = expirationDate
            )
        } else {
            // The constructor lookup happens only on the first incomplete object and is reused
            // afterwards.
            val localConstructor: Constructor<TimeRestrictions> = constructorRef ?:
                TimeRestrictions::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { constructorRef = it }
            localConstructor.newInstance(
                embargoDate,
                expirationDate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TimeRestrictions?) {
        // A null value is rejected here, so the adapter must be wrapped with nullSafe() to write
        // nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("embargoDate")
        nullableStringAdapter.toJson(writer, value.embargoDate)
        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value.expirationDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TimeRestrictions").append(')')
    }
}
