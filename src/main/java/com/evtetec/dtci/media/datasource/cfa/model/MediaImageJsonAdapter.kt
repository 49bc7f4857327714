/*
 * Converts MediaImage to and from a JSON object with "name" and "crops" keys. Reading matches each
 * key against a fixed options table and decodes its value with a nested adapter. It also clears
 * one bit of a mask per key seen, and the mask then decides between the plain constructor and a
 * cached reflective one that fills absent fields with their defaults. Writing emits both keys in a
 * fixed order.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MediaImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaImage>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is "name" and 1 is "crops".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "crops")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfMediaCropAdapter: JsonAdapter<List<MediaCrop>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaCrop::class.java), emptySet(),
      "crops")

  /**
   * Looked up on the first read that lacks a key and reused after that; two threads may both look
   * it up, each storing an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MediaImage>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MediaImage").append(')') }

  override fun fromJson(reader: JsonReader): MediaImage {
    var name: String? = null
    var crops: List<MediaCrop>? = null
    // Starts with every bit set: bit 0 tracks "name", bit 1 tracks "crops", and a bit still set
    // means that key was not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          crops = nullableListOfMediaCropAdapter.fromJson(reader)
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
    // True only when both keys were read, since -1 with bits 0 and 1 cleared is 0xfffffffc.
    if (mask0 == 0xfffffffc.toInt()) {
      return MediaImage(
          name = name,
          crops = crops
      )
    } else {
      // Example: input {"name":"a"} leaves mask0 at 0xfffffffe, so the set bit 1 tells this
      // constructor to give crops its default; the trailing null fills the marker parameter.
      val localConstructor: Constructor<MediaImage> =
          this.constructorRef ?:
              MediaImage::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          name,
          crops,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MediaImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are handed to the nullable adapters, and whether their keys then appear depends
    // on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("crops")
    nullableListOfMediaCropAdapter.toJson(writer, value.crops)
    writer.endObject()
  }
}
