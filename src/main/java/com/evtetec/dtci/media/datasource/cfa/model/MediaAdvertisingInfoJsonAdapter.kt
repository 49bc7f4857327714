/*
 * Reads and writes MediaAdvertisingInfo as a JSON object with the keys base and custom, passing
 * each map to one shared string-map adapter. While reading, it records in a bit mask which keys
 * appeared. If both appeared, it calls the primary constructor. Otherwise it calls the synthetic
 * defaults constructor reflectively, cached after the first lookup, so missing properties take
 * their Kotlin defaults.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaAdvertisingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaAdvertisingInfo>() {
  /**
   * The key order here fixes the indexes that selectName returns: base is 0 and custom is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "custom")

  private val stringMapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(
      Map::class.java, String::class.java, String::class.java), emptySet(),
      "base")

  @Volatile
  private var constructorRef: Constructor<MediaAdvertisingInfo>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MediaAdvertisingInfo").append(')') }

  override fun fromJson(reader: JsonReader): MediaAdvertisingInfo {
    reader.beginObject()
    // Each property read clears its bit; bits left set select the constructor defaults
    var mask0 = -1
    var base: Map<String, String>? = null
    var custom: Map<String, String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, so extra fields in the
          // payload never fail the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so the property stays null instead of
          // taking its default.
          base = stringMapAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          custom = stringMapAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is all bits set except the low two. For example, with only base present the mask
    // is 0xfffffffe, so the else branch runs and custom gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return MediaAdvertisingInfo(
          base = base,
          custom = custom
      )
    } else {
      // constructorRef is volatile, so a constructor stored by one thread is seen by the others.
      // Two concurrent first reads may both look it up, and either result serves.
      val localConstructor: Constructor<MediaAdvertisingInfo> = this.constructorRef ?:
          MediaAdvertisingInfo::class.java.getDeclaredConstructor(Map::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to replace with defaults, and
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          base,
          custom,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MediaAdvertisingInfo?) {
    if (value == null) {
      // A null value is rejected here; callers needing null output wrap this adapter in
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    stringMapAdapter.toJson(writer, value.base)
    writer.name("custom")
    stringMapAdapter.toJson(writer, value.custom)
    writer.endObject()
  }
}
