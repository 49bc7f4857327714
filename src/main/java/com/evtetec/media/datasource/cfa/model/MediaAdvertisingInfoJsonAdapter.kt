/*
 * Reads and writes MediaAdvertisingInfo as a JSON object with the keys base and custom, using one
 * string-map adapter for both values. fromJson records which keys it saw in a bitmask. With both
 * keys present it calls the plain constructor. Otherwise it calls the defaults constructor, looked
 * up by reflection and cached.
 */
package com.evtetec.media.datasource.cfa.model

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
   * The key order sets the index that selectName returns: 0 for base and 1 for custom.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "custom")

  private val mapStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "base")

  @Volatile
  private var constructorRef: Constructor<MediaAdvertisingInfo>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MediaAdvertisingInfo").append(')') }

  override fun fromJson(reader: JsonReader): MediaAdvertisingInfo {
    var base: Map<String, String>? = null
    var custom: Map<String, String>? = null
    // Starts with all bits set. Reading base clears bit 0 and reading custom clears bit 1, even
    // when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          base = mapStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          custom = mapStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are consumed along with their values and ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches only when both bits are cleared. If only base was read, the mask stays 0xfffffffe,
    // and the set bit 1 makes custom take its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return MediaAdvertisingInfo(
        base = base,
        custom = custom
      )
    } else {
      // The reflective lookup happens on first use, and the volatile field shares the cached
      // constructor with other threads.
      val localConstructor: Constructor<MediaAdvertisingInfo> = this.constructorRef ?:
          MediaAdvertisingInfo::class.java.getDeclaredConstructor(Map::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          base,
          custom,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes both keys, base first, even when a map is null.
   */
  override fun toJson(writer: JsonWriter, value: MediaAdvertisingInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    mapStringStringAdapter.toJson(writer, value.base)
    writer.name("custom")
    mapStringStringAdapter.toJson(writer, value.custom)
    writer.endObject()
  }
}
