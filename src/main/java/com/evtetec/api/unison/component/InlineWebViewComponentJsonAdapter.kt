/*
 * Converts InlineWebViewComponent to and from a JSON object with the keys type and data, and
 * delegates data to the InlineWebViewData adapter obtained from moshi. fromJson reads keys in any
 * order, skips unknown ones and lets a repeated key overwrite the earlier value. Both fields are
 * required: a JSON null fails at its key, and an absent key fails after the object is closed.
 * toJson writes type and then data, and refuses a null component.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class InlineWebViewComponentJsonAdapter(moshi: Moshi) :
        JsonAdapter<InlineWebViewComponent>() {
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("InlineWebViewComponent").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "type")

    private val dataAdapter: JsonAdapter<InlineWebViewData> =
            moshi.adapter(InlineWebViewData::class.java, kotlin.collections.emptySet(), "data")

    public override fun fromJson(reader: JsonReader): InlineWebViewComponent {
        var type: String? = null
        var data: InlineWebViewData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"type":null,"data":{}} fails on type before data is ever read.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"data":{}} alone, the loop ends normally and the type check in this call throws.
        return InlineWebViewComponent(
            type ?: throw Util.missingProperty("type", "type", reader),
            data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: InlineWebViewComponent?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
