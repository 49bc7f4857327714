/*
 * Reads and writes a Variant as a JSON object with the keys defaultVariant and variantComponents,
 * delegating each value to an adapter obtained once from the Moshi instance. fromJson gathers
 * values while scanning the object and builds the Variant only after the object is closed, so a
 * null or missing property ends in an exception rather than a partial object.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariantJsonAdapter(moshi: Moshi) : JsonAdapter<Variant>() {

    /**
     * Each name's position is the index selectName returns for it, so this order must match
     * branches 0 and 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultVariant",
                                                                    "variantComponents")

    private val defaultVariantAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                                                                                  emptySet(),
                                                                                  "defaultVariant")

    /**
     * Parameterized as List of ConditionalComponent, so every element is converted with the
     * ConditionalComponent adapter.
     */
    private val variantComponentsAdapter: JsonAdapter<List<ConditionalComponent>> = moshi.adapter<List<ConditionalComponent>>(
            Types.newParameterizedType(List::class.java, ConditionalComponent::class.java),
            emptySet(),
            "variantComponents")

    override fun fromJson(reader: JsonReader): Variant {
        reader.beginObject()
        var defaultVariant: String? = null
        var variantComponents: List<ConditionalComponent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null fails
                // here instead of counting as absent.
                0 -> defaultVariant = defaultVariantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "defaultVariant",
                        "defaultVariant",
                        reader)
                1 -> variantComponents = variantComponentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "variantComponents",
                        "variantComponents",
                        reader)
                -1 -> {
                    // Unmatched keys give -1, and both the name and its whole value, however
                    // deeply nested, are consumed so the loop can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is only detected here, after endObject.
        return Variant(defaultVariant ?: throw Util.missingProperty("defaultVariant",
                                                                              "defaultVariant",
                                                                              reader),
                       variantComponents ?: throw Util.missingProperty("variantComponents",
                        "variantComponents",
                        reader))
    }

    override fun toJson(writer: JsonWriter, value_: Variant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultVariant")
        defaultVariantAdapter.toJson(writer, value_.defaultVariant)
        writer.name("variantComponents")
        variantComponentsAdapter.toJson(writer, value_.variantComponents)
        writer.endObject()
    }

    /**
     * 29 is the exact length of the result: 21 characters of prefix, 7 for Variant and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Variant").append(')')
    }
}
