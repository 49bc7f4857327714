/*
 * Converts FeatureConfiguration.Variant.BooleanVariant to and from a JSON object with the keys
 * identifier, bias and value. toJson writes the three keys in that fixed order, using one delegate
 * adapter per field. fromJson reads the keys in any order, skips unknown ones and records in a bit
 * mask whether bias was seen. When bias is present it calls the constructor directly; otherwise it
 * reflectively calls the Kotlin defaults constructor, which it caches in constructorRef for later
 * calls.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.AdapterSupport

/**
 * Moshi adapter for [FeatureConfiguration.Variant.BooleanVariant].
 */
class FeatureConfiguration_Variant_BooleanVariantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureConfiguration.Variant.BooleanVariant>() {
    /**
     * The indexes 0, 1 and 2 returned by selectName refer to these names in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "bias", "value")

    private val identifierAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    private val biasAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "bias")

    private val valueAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "value")

    override fun toJson(writer: JsonWriter, value_: FeatureConfiguration.Variant.BooleanVariant?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value_.identifier)
        writer.name("bias")
        biasAdapter.toJson(writer, value_.bias)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<FeatureConfiguration.Variant.BooleanVariant>? = null

    override fun fromJson(reader: JsonReader): FeatureConfiguration.Variant.BooleanVariant {
        var identifier_: String? = null
        var feature_: Double = 0.0
        // With all bits set, every defaultable parameter counts as unset; bit 1 belongs to bias,
        // the second constructor parameter.
        var mask_ = -1
        var value__: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->  {
                    // selectName returns -1 for a key that is not in options, so both the name and
                    // its value are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 ->  {
                    // An explicit JSON null fails here with unexpectedNull, while a key that never
                    // appears is caught after the loop with missingProperty.
                    identifier_ = identifierAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("identifier", "identifier", reader)
                }
                1 ->  {
                    feature_ = biasAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("bias", "bias", reader)
                    // Clearing bit 1 marks bias as supplied: -1 and ~2 gives -3.
                    mask_ = mask_ and (1 shl 1).inv()
                }
                2 ->  {
                    value__ = valueAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()

        // A mask of -3 means bias was read, so the plain constructor is used; if the mask is still
        // -1, the defaults path below runs.
        if (mask_ == ((1 shl 1).inv())) {
            return FeatureConfiguration.Variant.BooleanVariant(
                identifier = identifier_ ?: throw AdapterSupport.missingProperty("identifier", "identifier", reader),
                bias = feature_,
                value = value__ ?: throw AdapterSupport.missingProperty("value__", "value", reader)
            )
        } else {
            // The reflective lookup normally runs once; the volatile field lets other threads see
            // the stored constructor, and a race only repeats the lookup.
            val localConstructor: Constructor<FeatureConfiguration.Variant.BooleanVariant> =
                this.constructorRef ?: FeatureConfiguration.Variant.BooleanVariant::class.java.getDeclaredConstructor(java.lang.String::class.java, kotlin.Double::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, AdapterSupport.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing mask lets the defaults constructor supply its own bias for bit 1, and
            // the final null fills the marker parameter.
            return localConstructor.newInstance(
                identifier_ ?: throw AdapterSupport.missingProperty("identifier", "identifier", reader),feature_ ,value__ ?: throw AdapterSupport.missingProperty("value__", "value", reader),mask_, null)
        }

    }

    /**
     * The capacity of 65 equals the result's length: 21 characters of prefix, 43 of class name and
     * the closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(65) {
        append("GeneratedJsonAdapter(").append("FeatureConfiguration.Variant.BooleanVariant").append(')')
    }
}
