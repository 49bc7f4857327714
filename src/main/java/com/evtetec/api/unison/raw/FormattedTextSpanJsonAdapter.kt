/*
 * Reads and writes FormattedTextSpan JSON by hand with Moshi. fromJson walks the object's fields,
 * matches each name against a fixed option list, fills locals and then builds the span. toJson
 * always writes all three fields in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FormattedTextSpanJsonAdapter(moshi: Moshi) : JsonAdapter<FormattedTextSpan>() {
    /**
     * Option indices 0, 1 and 2 match the when branches in fromJson, so reordering these names
     * would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "style")
    /**
     * One Int adapter serves both start and length.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "start")
    private val textFormatAdapter: JsonAdapter<TextFormat?> = moshi.adapter(TextFormat::class.java, emptySet(), "style")

    override fun fromJson(reader: JsonReader): FormattedTextSpan {
        var start: Int? = null
        var length: Int? = null
        var style: TextFormat? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names select -1 and their value is skipped, so extra keys do not stop
            // parsing; a field absent from the object stays null.
            when (reader.selectName(options)) {
                0 -> start = intAdapter.fromJson(reader)
                1 -> length = intAdapter.fromJson(reader)
                2 -> style = textFormatAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormattedTextSpan(
            start = start,
            length = length,
            style = style
        )
    }

    override fun toJson(writer: JsonWriter, value: FormattedTextSpan?) {
        // Null spans are rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        intAdapter.toJson(writer, value.start)
        writer.name("length")
        intAdapter.toJson(writer, value.length)
        writer.name("style")
        textFormatAdapter.toJson(writer, value.style)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormattedTextSpan)"
}
