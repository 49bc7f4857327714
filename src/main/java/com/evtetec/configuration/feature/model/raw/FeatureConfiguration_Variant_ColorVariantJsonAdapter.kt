/*
 * Reads and writes FeatureConfiguration.Variant.ColorVariant as a JSON object with identifier,
 * bias and value, where value is a string. One string adapter serves both identifier and value,
 * and a primitive double adapter serves bias. During deserialization a bit mask records whether
 * bias appeared. If it did, the constructor is called directly; otherwise a reflectively found
 * defaults constructor, kept in constructorRef, lets the class fill in bias.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.AdapterSupport

/**
 * Moshi adapter for [FeatureConfiguration.Variant.ColorVariant].
 */
class FeatureConfiguration_Variant_ColorVariantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureConfiguration.Variant.ColorVariant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "bias", "value")

    /**
     * Shared by identifier and value, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    private val biasAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "bias")

    override fun toJson(writer: JsonWriter, value_: FeatureConfiguration.Variant.ColorVariant?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("bias")
        biasAdapter.toJson(writer, value_.bias)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<FeatureConfiguration.Variant.ColorVariant>? = null

    override fun fromJson(reader: JsonReader): FeatureConfiguration.Variant.ColorVariant {
        var identifier_: String? = null
        var feature_: Double = 0.0
        // Starts with every bit set; only bit 1, which belongs to bias, is ever cleared.
        var mask_ = -1
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->  {
                    // Unknown keys, such as an extra field in newer payloads, are skipped whole
                    // rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 ->  {
                    identifier_ = stringAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("identifier", "identifier", reader)
                }
                1 ->  {
                    // Reading bias, even when its value is 0.0, clears bit 1 and turns the mask
                    // from -1 into -3.
                    feature_ = biasAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("bias", "bias", reader)
                    mask_ = mask_ and (1 shl 1).inv()
                }
                2 ->  {
                    // A JSON null for value is rejected at once; an absent value is only reported
                    // after the object ends.
                    value__ = stringAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()

        // The check compares against ~(1 shl 1), which is -3: input with all three keys takes the
        // direct constructor, while input lacking bias leaves the mask at -1.
        if (mask_ == ((1 shl 1).inv())) {
            return FeatureConfiguration.Variant.ColorVariant(
                identifier = identifier_ ?: throw AdapterSupport.missingProperty("identifier", "identifier", reader),
                bias = feature_,
                value = value__ ?: throw AdapterSupport.missingProperty("value__", "value", reader)
            )
        } else {
            val localConstructor: Constructor<FeatureConfiguration.Variant.ColorVariant> =
                this.constructorRef ?: FeatureConfiguration.Variant.ColorVariant::class.java.getDeclaredConstructor(java.lang.String::class.java, kotlin.Double::class.javaPrimitiveType, java.lang.String::class.java, kotlin.Int::class.javaPrimitiveType, AdapterSupport.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Identifier and value are still checked for absence before the reflective call, so a
            // missing required key fails the same way on both paths.
            return localConstructor.newInstance(
                identifier_ ?: throw AdapterSupport.missingProperty("identifier", "identifier", reader),feature_ ,value__ ?: throw AdapterSupport.missingProperty("value__", "value", reader),mask_, null)
        }

    }

    /**
     * 63 is the exact length: 21 prefix characters, the 41-character class name and the closing
     * parenthesis.
     */
    override fun toString(): kotlin.String = buildString(63) {
        append("GeneratedJsonAdapter(").append("FeatureConfiguration.Variant.ColorVariant").append(')')
    }
}
