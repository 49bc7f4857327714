/*
 * Converts a feature configuration between JSON and objects, using one field adapter per property,
 * all resolved from Moshi at construction. Identifier and variants are required and non-null,
 * while condition may be absent or null. Variants are read as a list of the sealed Variant type
 * with a wildcard argument. The Moshi instance therefore needs an adapter that can pick concrete
 * Variant implementations, because this class does no such dispatch itself.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.api.commerce.model.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FeatureConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "condition", "variants")
    private val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")
    /**
     * Unlike the other fields, a null result from this adapter is kept. Both a missing key and an
     * explicit null therefore give a null condition.
     */
    private val conditionAdapter: JsonAdapter<Condition?> = moshi.adapter(Condition::class.java, emptySet(), "condition")
    private val variantsAdapter: JsonAdapter<List<FeatureConfiguration.Variant<*>>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            Types.newParameterizedTypeWithOwner(FeatureConfiguration::class.java, FeatureConfiguration.Variant::class.java,
                Types.subtypeOf(Any::class.java))), emptySet(), "variants")

    /**
     * 42 is 21 for the prefix, plus 20 for the class name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FeatureConfiguration")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FeatureConfiguration {
        var identifier_: String? = null
        var condition_: Condition? = null
        var variants_: List<FeatureConfiguration.Variant<*>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> identifier_ = identifierAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("identifier", "identifier", reader)
                1 -> condition_ = conditionAdapter.fromJson(reader)
                2 -> variants_ = variantsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("variants", "variants", reader)
            }
        }
        reader.endObject()
        return FeatureConfiguration(identifier_ ?: throw Util.missingProperty("identifier", "identifier", reader),
            condition_, variants_ ?: throw Util.missingProperty("variants", "variants", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FeatureConfiguration?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value_.identifier)
        writer.name("condition")
        // The "condition" name is always written, even when the value is null. Whether the null is
        // actually emitted depends on the writer's serializeNulls setting.
        conditionAdapter.toJson(writer, value_.condition)
        writer.name("variants")
        variantsAdapter.toJson(writer, value_.variants)
        writer.endObject()
    }
}
