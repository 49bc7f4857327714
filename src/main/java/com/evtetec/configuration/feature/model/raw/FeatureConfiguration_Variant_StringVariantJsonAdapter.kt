/*
 * Maps a StringVariant to and from a JSON object with the keys identifier, bias and value. One
 * String adapter serves both identifier and value, and a Double adapter serves bias. While
 * reading, a bit mask records whether bias was present; that decides between a direct constructor
 * call and a reflective default-argument constructor that is looked up once and cached. Writing
 * always emits the three keys in the same order.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureConfiguration_Variant_StringVariantJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureConfiguration.Variant.StringVariant>() {
  /**
   * The index of each name here is the branch number that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "bias", "value")

  /**
   * This adapter is shared by the identifier and value fields, since both are strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "bias")

  /**
   * The constructor is filled lazily and shared across calls; the volatile field lets other
   * threads see a constructor that has already been found.
   */
  @Volatile
  private var constructorRef: Constructor<FeatureConfiguration.Variant.StringVariant>? = null

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("FeatureConfiguration.Variant.StringVariant").append(')')
  }

  override fun fromJson(reader: JsonReader): FeatureConfiguration.Variant.StringVariant {
    var identifier: String? = null
    var bias: Double? = 0.0
    var value: String? = null
    // The mask begins as -1, so every bit asks for a default. Only bias's bit 1 is ever cleared,
    // giving 0xfffffffd once bias is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier",
            reader)
        1 -> {
          // A null bias value throws instead of falling back to the default; only a missing bias
          // key uses the default.
          bias = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bias", "bias", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    // A match means bias was read, so the object can be built without reflection.
    if (mask0 == 0xfffffffd.toInt()) {
      return FeatureConfiguration.Variant.StringVariant(
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        bias = bias!!,
        value = value ?: throw Util.missingProperty("value__", "value", reader)
      )
    } else {
      // The parameter types here are String, primitive double, String, primitive int for the mask,
      // and the marker, matching Kotlin's default-argument constructor for this class.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<FeatureConfiguration.Variant.StringVariant> =
          this.constructorRef ?:
          FeatureConfiguration.Variant.StringVariant::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaPrimitiveType, String::class.java, Integer::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // A missing identifier or value throws before the call, because only bias has a default.
      return localConstructor.newInstance(
          identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          bias,
          value ?: throw Util.missingProperty("value__", "value", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeatureConfiguration.Variant.StringVariant?) {
    // Null is never written by this adapter itself; nullSafe() handles null input.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("bias")
    doubleAdapter.toJson(writer, value_.bias)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
