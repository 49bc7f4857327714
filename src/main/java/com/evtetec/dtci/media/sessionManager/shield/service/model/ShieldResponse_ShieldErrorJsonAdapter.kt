/*
 * Converts the shield error object to and from JSON with Moshi. toJson writes six fixed fields
 * through three typed delegate adapters. fromJson reads any subset of those fields and records
 * which ones were present in a bit mask. It then builds the object through its Kotlin
 * default-arguments constructor, which is found by reflection on first use and cached.
 */
package com.evtetec.dtci.media.sessionManager.shield.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ShieldResponse_ShieldErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShieldResponse.ShieldError>() {
  /**
   * selectName returns the index into this list, so this order must match the numbered branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "status", "error",
      "exception", "message", "path")

  private val timestampAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timestamp")

  private val statusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "error")

  /**
   * The field is volatile so a constructor stored by one thread is seen by other threads.
   * Concurrent first calls may each look the constructor up, and whichever one is stored is reused
   * afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<ShieldResponse.ShieldError>? = null

  /**
   * A null object is rejected rather than written. name is called for every field, and handling of
   * null values is left to the writer.
   */
  override fun toJson(writer: JsonWriter, value: ShieldResponse.ShieldError?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.name("exception")
    stringAdapter.toJson(writer, value.exception)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ShieldResponse.ShieldError? {
    var timestamp: Long? = null
    var status: Int? = null
    var error: String? = null
    var exception: String? = null
    var message: String? = null
    var path: String? = null
    // All bits start set. Each field that is read clears its own bit, and a bit left set tells the
    // constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timestamp = timestampAdapter.fromJson(reader)
          // If only timestamp and status are read, mask0 ends as 0xfffffffc, so error, exception,
          // message and path take their defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          error = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          exception = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          path = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val constructor = this.constructorRef ?:
        ShieldResponse.ShieldError::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The trailing null fills the marker parameter. A field present in the JSON as null still
    // clears its bit, so it is passed as null and not replaced by a default.
    return constructor.newInstance(timestamp, status, error, exception, message, path, mask0,
        null)
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("ShieldResponse.ShieldError").append(')')
  }
}
