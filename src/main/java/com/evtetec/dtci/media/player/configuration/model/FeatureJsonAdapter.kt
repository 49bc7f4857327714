/*
 * Converts a Feature to and from a JSON object with the keys enabled, endpoint, interval and
 * duration; both numeric fields share one Int adapter. fromJson records each key it reads in a bit
 * mask. If all four keys appeared, it builds the object directly; otherwise it calls the
 * reflective defaults constructor so that missing keys take their declared defaults.
 */
package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [Feature] DTO
 */
class FeatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Feature>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "endpoint", "interval",
      "duration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "endpoint")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "interval")

  @Volatile
  private var constructorRef: Constructor<Feature>? = null

  override fun fromJson(reader: JsonReader): Feature {
    // These starting values only fill the slots for missing keys, and the defaults constructor
    // ignores them because those mask bits stay set.
    var enabled: Boolean? = false
    var endpoint: String? = null
    var interval: Int? = 0
    var duration: Int? = 0

    // Bits 0 to 3 stand for enabled, endpoint, interval and duration, in the same order as
    // options.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // There is no null check because endpoint is nullable: a JSON null is kept and still
          // clears bit 1, so the value is not replaced by the default.
          endpoint = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          // A JSON null for interval, duration or enabled throws instead of becoming 0 or false.
          interval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval", "interval", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
          mask = mask and 8.inv()
        }
      }
    }
    reader.endObject()
    // Clearing all four bits gives binary ...11110000, which is -16, and the !! cannot fail then
    // because each value came from a non-null read.
    return if (mask == -16) {
      // All parameters with defaults are set, invoke the constructor directly
      Feature(
          enabled = enabled!!,
          endpoint = endpoint,
          interval = interval!!,
          duration = duration!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this.constructorRef
              ?: Feature::class.java.getDeclaredConstructor(
                      Boolean::class.javaPrimitiveType,
                      String::class.java,
                      Int::class.javaPrimitiveType,
                      Int::class.javaPrimitiveType,
                      Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructorRef = it }
      // For example, if only enabled is present, the mask is -2, so endpoint, interval and
      // duration take their defaults and the passed 0 and null values are ignored.
      localConstructor.newInstance(
        enabled,
        endpoint,
        interval,
        duration,
        mask,
        null
    )
    }
  }

  /**
   * Calls the adapter for every field in the same order as options, and that includes endpoint
   * when it is null.
   */
  override fun toJson(writer: JsonWriter, value: Feature?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("endpoint")
    stringAdapter.toJson(writer, value.endpoint)
    writer.name("interval")
    intAdapter.toJson(writer, value.interval)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.endObject()
  }

  override fun toString(): String {
    // 29 is the exact length of "GeneratedJsonAdapter(Feature)": 21 + 7 + 1.
    return buildString(29) {
      append("GeneratedJsonAdapter(").append("Feature").append(')')
    }
  }
}
