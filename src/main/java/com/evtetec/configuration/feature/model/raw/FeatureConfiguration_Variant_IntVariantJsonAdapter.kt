/*
 * Converts an IntVariant between JSON and Kotlin using the keys identifier, bias and value.
 * Parsing keeps each field in a nullable local and uses an int mask to note whether bias was
 * supplied. That mask selects between a direct constructor call and a reflective call to the
 * default-argument constructor, which is cached in a volatile field. Serialisation writes the
 * three keys in a fixed order.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureConfiguration_Variant_IntVariantJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureConfiguration.Variant.IntVariant>() {
  /**
   * selectName returns the position in this list, and the when branches in fromJson depend on
   * exactly these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "bias", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "bias")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "value")

  /**
   * The constructor stays null until JSON without a bias key is first read, and is then kept for
   * later calls.
   */
  @Volatile
  private var constructorRef: Constructor<FeatureConfiguration.Variant.IntVariant>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("FeatureConfiguration.Variant.IntVariant").append(')')
  }

  override fun fromJson(reader: JsonReader): FeatureConfiguration.Variant.IntVariant {
    var identifier: String? = null
    var bias: Double? = 0.0
    var value: Int? = null
    // Bit 1 of this mask is the only bit the parse clears. It stays set when bias is absent, which
    // makes the constructor use bias's default.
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
          bias = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bias", "bias", reader)
          // For example, -1 and 0xfffffffd is 0xfffffffd, so after bias is read the mask matches
          // the check below.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    // This branch runs only when bias was read, and then every constructor argument comes from the
    // JSON.
    if (mask0 == 0xfffffffd.toInt()) {
      return FeatureConfiguration.Variant.IntVariant(
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        bias = bias!!,
        value = value ?: throw Util.missingProperty("value__", "value", reader)
      )
    } else {
      // The parameter list must match the default-argument constructor exactly: String, primitive
      // double, primitive int value, then the int mask and the marker type.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<FeatureConfiguration.Variant.IntVariant> =
          this.constructorRef ?:
          FeatureConfiguration.Variant.IntVariant::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The bias passed here is still its initial 0.0, but the set mask bit makes the constructor
      // ignore it.
      return localConstructor.newInstance(
          identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          bias,
          value ?: throw Util.missingProperty("value__", "value", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeatureConfiguration.Variant.IntVariant?) {
    // Throws for null input; nullSafe() is the supported way to write a null IntVariant.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("bias")
    doubleAdapter.toJson(writer, value_.bias)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
