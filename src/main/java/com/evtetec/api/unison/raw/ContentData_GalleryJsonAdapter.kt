/*
 * Reads and writes ContentData.Gallery as a JSON object with "id" and "type", reusing idAdapter
 * for both nullable strings. Unknown fields are skipped. fromJson tracks in mask0 whether "type"
 * was read, so that only a missing type falls back to the Kotlin default. toJson always writes
 * both fields and rejects a null Gallery.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentData_GalleryJsonAdapter(moshi: Moshi) : JsonAdapter<ContentData.Gallery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")
  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ContentData.Gallery>? = null

  override fun fromJson(reader: JsonReader): ContentData.Gallery {
    var id: String? = null
    var type: String? = null
    // -1 has every bit set; clearing bit 1 (mask 0xfffffffd) marks the type parameter as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> {
          type = idAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"g","type":"x"} leaves mask0 equal to 0xfffffffd, so Gallery("g", "x") is
    // built without reflection.
    if (mask0 == 0xfffffffd.toInt()) {
      return ContentData.Gallery(
          id,
          type)
    }
    // Example: {"id":"g"} keeps mask0 at -1, so the default-argument constructor sets type to
    // "gallery". The constructor is looked up once and then reused from the volatile field.
    val localConstructor: Constructor<ContentData.Gallery> = this.constructorRef ?:
        ContentData.Gallery::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
        id,
        type,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: ContentData.Gallery?) {
    // Writing requires a non-null Gallery; wrap the adapter with nullSafe() to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("type")
    idAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ContentData.Gallery").append(')')
    }
}
