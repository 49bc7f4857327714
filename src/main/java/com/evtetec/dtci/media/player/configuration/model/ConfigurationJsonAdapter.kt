/*
 * Reads and writes a Configuration as a JSON object with the keys webServices and features,
 * passing each map to a Moshi map adapter built once in the constructor. fromJson records which
 * keys appeared in a bit mask. If both keys appeared, it calls the constructor directly; otherwise
 * it calls the reflective defaults constructor so that missing keys get their declared empty maps.
 */
package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [Configuration] DTO
 */
class ConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Configuration>() {
  /**
   * The order here sets the indices that selectName returns: 0 for webServices, 1 for features and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("webServices", "features")

  private val mapOfStringWebServiceAdapter: JsonAdapter<Map<String, WebService>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java,
          String::class.java, WebService::class.java), emptySet(), "webServices")

  private val mapOfStringFeatureAdapter: JsonAdapter<Map<String, Feature>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java,
          String::class.java, Feature::class.java), emptySet(), "features")

  /**
   * Caches the defaults constructor after the first reflective lookup; if two threads race, the
   * lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<Configuration>? = null

  override fun fromJson(reader: JsonReader): Configuration {
    var webServices: Map<String, WebService>? = null
    var features: Map<String, Feature>? = null

    // Starts with every bit set, and bits 0 and 1 are cleared when their keys are read; a bit
    // still set tells the defaults constructor to use that parameter's default.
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
          // An explicit JSON null throws instead of falling back to the default, and a repeated
          // key overwrites the earlier map.
          webServices = mapOfStringWebServiceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webServices", "webServices", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          features = mapOfStringFeatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
          mask = mask and 2.inv()
        }
      }
    }

    reader.endObject()
    // Clearing both bits leaves binary ...11111100, which is -4, so both casts apply to maps that
    // were actually read.
    return if (mask == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      Configuration(
          webServices = webServices as Map<String, WebService>
          , features = features as Map<String, Feature>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this.constructorRef
              ?: Configuration::class.java.getDeclaredConstructor(
                      Map::class.java,
                      Map::class.java,
                      Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructorRef = it }
      // A missing map is passed as null and its set mask bit makes the constructor use emptyMap()
      // instead; the trailing null fills the marker parameter.
      localConstructor.newInstance(
        webServices,
        features,
        mask,
        null
    )
    }
  }

  override fun toJson(writer: JsonWriter, value: Configuration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("webServices")
    mapOfStringWebServiceAdapter.toJson(writer, value.webServices)
    writer.name("features")
    mapOfStringFeatureAdapter.toJson(writer, value.features)
    writer.endObject()
  }

  override fun toString(): String {
    // 35 is the exact length of "GeneratedJsonAdapter(Configuration)": 21 + 13 + 1.
    return buildString(35) {
      append("GeneratedJsonAdapter(").append("Configuration").append(')')
    }
  }
}
