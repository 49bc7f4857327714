/*
 * Reads and writes a FloatVariant as a JSON object with the keys identifier, bias and value, using
 * one Moshi adapter per field type. fromJson fills nullable locals and records in a bit mask
 * whether bias appeared. It then either calls the constructor directly or calls a cached
 * reflective constructor that lets bias take its declared default. toJson always writes all three
 * keys in the same order.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureConfiguration_Variant_FloatVariantJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureConfiguration.Variant.FloatVariant>() {
  /**
   * The order of names here sets the indices 0, 1 and 2 that selectName returns in fromJson, so
   * reordering them would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "bias", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "bias")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "value")

  /**
   * The constructor is looked up on first use and then reused. Volatile makes the stored reference
   * visible across threads, and if two threads race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<FeatureConfiguration.Variant.FloatVariant>? = null

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("FeatureConfiguration.Variant.FloatVariant").append(')')
  }

  override fun fromJson(reader: JsonReader): FeatureConfiguration.Variant.FloatVariant {
    var identifier: String? = null
    var bias: Double? = 0.0
    var value: Float? = null
    // The mask starts with all bits set, and each set bit tells the default-argument constructor
    // to use that parameter's default. Reading bias clears bit 1: -1 and 0xfffffffd gives
    // 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a known key throws here instead of being stored, so a null is never
        // treated as a missing key.
        0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier",
            reader)
        1 -> {
          bias = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bias", "bias", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only when bias was read, so every argument is present and the
    // plain constructor can be used. A repeated bias key clears the same bit again, and its last
    // value wins.
    if (mask0 == 0xfffffffd.toInt()) {
      return FeatureConfiguration.Variant.FloatVariant(
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        bias = bias!!,
        value = value ?: throw Util.missingProperty("value__", "value", reader)
      )
    } else {
      // Kotlin's default-argument constructor takes the normal parameters followed by the int mask
      // and a marker. When bit 1 is set, it ignores the 0.0 passed for bias and applies the
      // declared default.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<FeatureConfiguration.Variant.FloatVariant> =
          this.constructorRef ?:
          FeatureConfiguration.Variant.FloatVariant::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaPrimitiveType, Float::class.javaPrimitiveType, Integer::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // identifier and value have no default, so a missing key throws in this branch just as in
      // the other one.
      return localConstructor.newInstance(
          identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          bias,
          value ?: throw Util.missingProperty("value__", "value", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeatureConfiguration.Variant.FloatVariant?) {
    // Nulls are rejected here; callers who need to write them wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("bias")
    doubleAdapter.toJson(writer, value_.bias)
    writer.name("value")
    floatAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
