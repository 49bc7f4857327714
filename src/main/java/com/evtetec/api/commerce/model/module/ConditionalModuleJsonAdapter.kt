/*
 * Converts ConditionalModule to and from a JSON object with the keys module, variantIdentifier and
 * availableWhen, where the last one is bound to the condition property. Each value goes through an
 * adapter obtained from Moshi at construction. fromJson accepts the keys in any order and rejects
 * explicit nulls as they are read. It rejects absent keys only while building the result. toJson
 * writes the same three keys back.
 */
package com.evtetec.api.commerce.model.module

import com.evtetec.api.commerce.model.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConditionalModuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionalModule>() {
    /**
     * The index order here is the branch numbering in fromJson: 0 for module, 1 for
     * variantIdentifier, 2 for availableWhen.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("module",
            "variantIdentifier", "availableWhen")

    private val moduleAdapter: JsonAdapter<Module> =
        moshi.adapter(Module::class.java, emptySet(), "module")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "variantIdentifier")

    /**
     * The lookup is named after the property, condition, while the JSON key is availableWhen.
     */
    private val conditionAdapter: JsonAdapter<Condition> =
        moshi.adapter(Condition::class.java, emptySet(), "condition")

    /**
     * 39 = 21 for the prefix + 17 for ConditionalModule + 1 for ')'.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ConditionalModule").append(')')
    }

    override fun fromJson(reader: JsonReader): ConditionalModule {
        var module: Module? = null
        var variantIdentifier: String? = null
        var condition: Condition? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    module = moduleAdapter.fromJson(reader)
                    if (module == null) {
                        throw Util.unexpectedNull("module", "module", reader)
                    }
                }
                1 -> {
                    variantIdentifier = stringAdapter.fromJson(reader)
                    if (variantIdentifier == null) {
                        throw Util.unexpectedNull("variantIdentifier",
                                "variantIdentifier", reader)
                    }
                }
                // Errors give the property name first and the JSON name second, so a null
                // availableWhen is reported as condition with JSON name availableWhen.
                2 -> {
                    condition = conditionAdapter.fromJson(reader)
                    if (condition == null) {
                        throw Util.unexpectedNull("condition", "availableWhen",
                                reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order. For input holding only availableWhen, the
        // exception names module, the first missing key, and says nothing of variantIdentifier.
        return ConditionalModule(
            module = module ?: throw Util.missingProperty("module", "module", reader),
            variantIdentifier = variantIdentifier ?: throw
            Util.missingProperty("variantIdentifier", "variantIdentifier", reader),
            condition = condition ?: throw Util.missingProperty("condition", "availableWhen", reader)
        )
    }

    /**
     * Writes availableWhen rather than condition, so that output read back by fromJson lands in
     * the same property. The three keys are always written in options order, and a null value
     * throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ConditionalModule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("module")
        this.moduleAdapter.toJson(writer, value_.module)
        writer.name("variantIdentifier")
        this.stringAdapter.toJson(writer, value_.variantIdentifier)
        writer.name("availableWhen")
        this.conditionAdapter.toJson(writer, value_.condition)
        writer.endObject()
    }

}
