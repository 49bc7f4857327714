/*
 * Converts FormattedTextSpanStyle to and from a JSON object with the keys start, length and style.
 * fromJson walks the object's keys through the options table and fills locals, then builds the
 * result without checking for required fields. toJson writes the three keys in a fixed order. The
 * two integer fields share one adapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FormattedTextSpanStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<FormattedTextSpanStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "style")
    private val integerAdapter: JsonAdapter<Int?>
    private val textFormatStyleAdapter: JsonAdapter<TextFormatStyle?>

    init {
        // javaObjectType is the boxed Integer class, so this adapter handles Integer values that
        // may be null rather than a primitive int.
        val intType = Int::class.javaObjectType
        this.integerAdapter = moshi.adapter(intType, emptySet(), "start")
        this.textFormatStyleAdapter = moshi.adapter(
            TextFormatStyle::class.java,
            emptySet(),
            "style"
        )
    }

    override fun fromJson(reader: JsonReader): FormattedTextSpanStyle {
        reader.beginObject()

        var start: Int? = null
        var length: Int? = null
        var style: TextFormatStyle? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An absent key and an explicit JSON null both leave the value null. A repeated
                // key overwrites the earlier value.
                0 -> {
                    start = integerAdapter.fromJson(reader)

                }

                1 -> {
                    length = integerAdapter.fromJson(reader)

                }

                2 -> {
                    style = textFormatStyleAdapter.fromJson(reader)

                }

                -1 -> {
                    // -1 means the name is not in options. Both the name and its whole value must
                    // be skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }


        reader.endObject()

        return FormattedTextSpanStyle(start, length, style)
    }

    override fun toJson(writer: JsonWriter, value: FormattedTextSpanStyle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("start")
            this.integerAdapter.toJson(writer, value.start)
            writer.name("length")
            this.integerAdapter.toJson(writer, value.length)
            writer.name("style")
            this.textFormatStyleAdapter.toJson(writer, value.style)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("FormattedTextSpanStyle")
            append(')')
        }
    }
}
