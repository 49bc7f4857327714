/*
 * Reads and writes a VariantComponent as a JSON object with a string "type" and a "data" value.
 * The "data" value is handed to the Variant adapter taken from the Moshi instance in the
 * constructor. Input keys may come in any order and extra keys are ignored, while output always
 * lists "type" and then "data".
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VariantComponentJsonAdapter(moshi: Moshi) : JsonAdapter<VariantComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val variantAdapter: JsonAdapter<Variant> = moshi.adapter(Variant::class.java, emptySet(), "data")

    public override fun fromJson(reader: JsonReader): VariantComponent {
        reader.beginObject()
        var type: String? = null
        var data: Variant? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                // Errors raised inside the Variant adapter propagate unchanged; only a JSON null
                // result is turned into an unexpected-null error here.
                1 -> data = variantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both values are non-null at this point, so a VariantComponent is never built with a
        // missing field.
        return VariantComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, component: VariantComponent?) {
        if (component == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, component.type)
        writer.name("data")
        variantAdapter.toJson(writer, component.data)
        writer.endObject()
    }

    /**
     * 38 is the exact output length: 21 for the prefix, 16 for "VariantComponent" and 1 for ')'.
     */
    public override fun toString(): String = StringBuilder(38)
        .append("GeneratedJsonAdapter(")
        .append("VariantComponent")
        .append(')')
        .toString()
}
