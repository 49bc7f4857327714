/*
 * Serializes a TitleComponent as a JSON object. Its string "type" goes through the String adapter,
 * and its "data" object goes through the Title adapter obtained from the same Moshi instance.
 * Parsing collects both values into nullable locals in a single pass and builds the component only
 * after the object is closed.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TitleComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TitleComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val titleAdapter: JsonAdapter<Title> = moshi.adapter(Title::class.java, emptySet(), "data")

    public override fun fromJson(reader: JsonReader): TitleComponent {
        reader.beginObject()
        var type: String? = null
        var data: Title? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                // For example, {"type":"t","data":null} fails here with the "data" name, while
                // {"type":"t"} fails later as a missing property.
                1 -> data = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on a key for the next
                    // selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TitleComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, component: TitleComponent?) {
        // A null component is rejected here; nullSafe() is the way to handle nullable values.
        if (component == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, component.type)
        writer.name("data")
        titleAdapter.toJson(writer, component.data)
        writer.endObject()
    }

    public override fun toString(): String = StringBuilder(36)
        .append("GeneratedJsonAdapter(")
        .append("TitleComponent")
        .append(')')
        .toString()
}
