/*
 * Reads and writes MediaCrop as a JSON object with the keys name, url and size. One string adapter
 * serves both text fields, and a separate adapter handles the nested size. While reading, each key
 * found clears its bit in a mask. If all three keys were present, the primary constructor is
 * called directly. Otherwise a cached, reflectively found defaults constructor receives the mask,
 * so absent properties take their Kotlin defaults.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaCropJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaCrop>() {
  /**
   * selectName returns 0 for name, 1 for url and 2 for size, matching the cases below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "size")

  /**
   * One String adapter is shared by name and url because both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val sizeAdapter: JsonAdapter<MediaImageSize?> = moshi.adapter(MediaImageSize::class.java,
      emptySet(), "size")

  @Volatile
  private var constructorRef: Constructor<MediaCrop>? = null

  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("MediaCrop").append(')')
      }

  override fun fromJson(reader: JsonReader): MediaCrop {
    reader.beginObject()
    // Each property read clears its bit; bits left set select the constructor defaults
    var mask0 = -1
    var name: String? = null
    var url: String? = null
    var size: MediaImageSize? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped with their whole value, including nested objects.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // A nested size object is decoded by the MediaImageSize adapter that Moshi provides.
          size = sizeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has only the low three bits cleared. For example, JSON with name and url but no
    // size leaves the mask at 0xfffffffb, which selects the reflective path so size takes its
    // default.
    if (mask0 == 0xfffffff8.toInt()) {
      return MediaCrop(
          name = name,
          url = url,
          size = size
      )
    } else {
      // The parameter list must match the synthetic constructor: the three properties, then the
      // int mask, then the marker type. A mismatch fails at lookup.
      val localConstructor: Constructor<MediaCrop> = this.constructorRef ?: MediaCrop::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, MediaImageSize::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          name,
          url,
          size,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the keys in the fixed order name, url, size.
   */
  override fun toJson(writer: JsonWriter, value: MediaCrop?) {
    if (value == null) {
      // A null value is rejected here; wrapping with nullSafe() is needed to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("size")
    sizeAdapter.toJson(writer, value.size)
    writer.endObject()
  }
}
