/*
 * Reads and writes DeviceRestrictions as a JSON object with the names "devices" and "type".
 * fromJson records in a bit mask which names appeared. It builds the object directly when both
 * did, and otherwise through Kotlin's defaults constructor so that absent properties take their
 * declared defaults. That constructor is looked up by reflection once and kept in a shared field,
 * and toJson writes both names in a fixed order.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class DeviceRestrictionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceRestrictions>() {
    /**
     * Index 0 is "devices" and index 1 is "type", and selectName returns these indices, or -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("devices", "type")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "devices")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * Volatile so a constructor found on one thread is seen by others, though concurrent first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceRestrictions>? = null

    override fun fromJson(reader: JsonReader): DeviceRestrictions {
        var devices: List<String>? = null
        var type: String? = null
        // All bits start set, each name read clears its bit, and a bit still set tells the
        // defaults constructor to use that property's default.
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
                    devices = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        @Suppress("DEPRECATION")
        return if (mask0 == 0xfffffffc.toInt()) {
            DeviceRestrictions(
                devices = devices,
                type = type
            )
        } else {
            val localConstructor: Constructor<DeviceRestrictions> = constructorRef ?:
                DeviceRestrictions::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter of the defaults
            // constructor.
            localConstructor.newInstance(
                devices,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeviceRestrictions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devices")
        nullableListOfStringAdapter.toJson(writer, value.devices)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DeviceRestrictions").append(')')
    }
}
