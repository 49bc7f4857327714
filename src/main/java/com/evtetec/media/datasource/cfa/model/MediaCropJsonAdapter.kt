/*
 * Reads and writes MediaCrop as a JSON object with the keys name, url and size. Each key read
 * clears one bit of a mask that starts at -1. If all three keys were read, the plain constructor
 * is called. Otherwise the mask goes to the defaults constructor, which is found by reflection
 * once and then cached.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaCropJsonAdapter(moshi: Moshi) : JsonAdapter<MediaCrop>() {
  /**
   * This order sets the indexes from selectName: 0 for name, 1 for url and 2 for size.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "size")

  /**
   * One nullable string adapter reads and writes both name and url.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val mediaImageSizeAdapter: JsonAdapter<MediaImageSize?> =
      moshi.adapter(MediaImageSize::class.java, emptySet(), "size")

  @Volatile
  private var constructorRef: Constructor<MediaCrop>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MediaCrop").append(')') }

  override fun fromJson(reader: JsonReader): MediaCrop {
    var name: String? = null
    var url: String? = null
    var size: MediaImageSize? = null
    // Name clears bit 0, url clears bit 1 and size clears bit 2. A JSON null still counts as
    // present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          size = mediaImageSizeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          // Unknown keys and their values are skipped, so extra fields never cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all three bits are cleared. With only name and url present, the mask ends at
    // 0xfffffffc, and bit 2 makes size default to null.
    if (mask0 == 0xfffffff8.toInt()) {
      return MediaCrop(
        name = name,
        url = url,
        size = size
      )
    } else {
      // The parameter types must match the data class's defaults constructor exactly: the three
      // fields, the mask and the marker.
      val localConstructor: Constructor<MediaCrop> = this.constructorRef ?:
          MediaCrop::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          MediaImageSize::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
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
   * Always writes all three keys in a fixed order, even when a value is null.
   */
  override fun toJson(writer: JsonWriter, value: MediaCrop?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("size")
    mediaImageSizeAdapter.toJson(writer, value.size)
    writer.endObject()
  }
}
