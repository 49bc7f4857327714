/*
 * Converts MediaImageSize to and from a JSON object with "width" and "height" keys, sharing one
 * nullable Int adapter for both. Reading records in a bitmask which keys appeared. A missing key
 * therefore takes the class default of 0, while an explicit JSON null stays null. Writing emits
 * both keys in a fixed order.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MediaImageSizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaImageSize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  /**
   * Uses the boxed Integer type, so a JSON null decodes to null instead of being rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  @Volatile
  private var constructorRef: Constructor<MediaImageSize>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MediaImageSize").append(')') }

  override fun fromJson(reader: JsonReader): MediaImageSize {
    // These start as null, not 0; an absent key gets its 0 only through the default-filling
    // constructor below.
    var width: Int? = null
    var height: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present clears bits 0 and 1; for example {"width":5,"height":null} takes this path
    // and yields width 5 and height null.
    if (mask0 == 0xfffffffc.toInt()) {
      return MediaImageSize(
          width = width,
          height = height
      )
    } else {
      // For {"width":5} mask0 is 0xfffffffe, so this constructor gives height its default 0. It is
      // cached in constructorRef after the first lookup.
      val localConstructor: Constructor<MediaImageSize> =
          this.constructorRef ?:
              MediaImageSize::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          width,
          height,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MediaImageSize?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.endObject()
  }
}
