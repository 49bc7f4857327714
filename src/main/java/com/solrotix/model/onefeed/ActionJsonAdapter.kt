/*
 * Converts Action to and from JSON objects keyed fullURL, type and url. Reading records which keys
 * appeared in a bit mask and passes that mask to Action's default-arguments constructor, so absent
 * keys take the property defaults. Writing always emits all three keys in the same order.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Action>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fullURL", "type", "url")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fullURL")

  /**
   * Reflective constructor, looked up on the first read and reused afterwards; volatile so a
   * lookup made on one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<Action>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Action"})"

  override fun toJson(`writer`: JsonWriter, value_: Action?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullURL")
    stringAdapter.toJson(writer, value_.fullURL)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Action {
    // Each set low bit tells the constructor to use the default for that parameter, so -1 starts
    // with every parameter defaulted.
    var mask0 = -1
    var fullURL: String? = null
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          fullURL = stringAdapter.fromJson(reader)
          // Clearing a bit marks the field as present, even when its JSON value is null. Example:
          // if only type appears, mask0 becomes -1 and 0xfffffffd = -3, so fullURL and url take
          // their defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Action> = this.constructorRef ?:
        Action::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
      fullURL,
      type,
      url,
      mask0,
      null
    )
  }
}
