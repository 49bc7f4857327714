/*
 * Converts DeviceRestrictions to and from a JSON object with the keys devices and type. Reading
 * walks the object once, keeps each recognized value in a local and clears one bit in a mask for
 * each key it sees. The data class's defaults constructor then applies default values for the keys
 * that never appeared. That constructor is looked up on the first read and cached in a volatile
 * field. Writing emits both keys in declaration order through the child adapters obtained from
 * Moshi when the adapter is built.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceRestrictionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceRestrictions>() {
  /**
   * selectName returns 0 for devices and 1 for type, and the when branches below depend on that
   * index order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("devices", "type")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "devices")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<DeviceRestrictions>? = null

  override fun toString(): String {
    return buildString(40) {
      append("GeneratedJsonAdapter(").append("DeviceRestrictions").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): DeviceRestrictions {
    var devices: List<String>? = null
    var type: String? = null
    // All bits start set. For example, input with only type gives -1 and 0xfffffffd = -3, so bit 0
    // stays set and devices keeps its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          devices = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next name, so unknown
          // keys never stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor fills in every property whose mask bit is still set.
    val localConstructor: Constructor<DeviceRestrictions> = constructorRef
        ?: DeviceRestrictions::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    val result: DeviceRestrictions = localConstructor.newInstance(
        devices,
        type,
        mask0,
        null
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value: DeviceRestrictions?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devices")
    listOfStringAdapter.toJson(writer, value.devices)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
