/*
 * Reads and writes ContentData.Audio as a JSON object with "id" and "type", with one String
 * adapter serving both fields. fromJson records in mask0 whether "type" appeared. This matters
 * because an absent type must take the constructor default, while an explicit value, even null,
 * must be kept as given.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentData_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<ContentData.Audio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")
  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ContentData.Audio>? = null

  override fun fromJson(reader: JsonReader): ContentData.Audio {
    var id: String? = null
    var type: String? = null
    // All bits start set, meaning each defaulted parameter should use its default; bit 1 stands
    // for type.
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
    // Type was present, so the constructor is called directly. Example: {"id":"a","type":null}
    // clears bit 1 and yields type null.
    if (mask0 == 0xfffffffd.toInt()) {
      return ContentData.Audio(
          id,
          type)
    }
    // Type was absent, so the default-argument constructor gets mask0 with bit 1 set and fills
    // type with "audio". The reflective lookup is cached in the volatile field, and a race only
    // repeats it.
    val localConstructor: Constructor<ContentData.Audio> = this.constructorRef ?:
        ContentData.Audio::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
        id,
        type,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: ContentData.Audio?) {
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

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ContentData.Audio").append(')')
    }
}
