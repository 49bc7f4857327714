/*
 * Reads and writes a HexColor as a JSON object holding one string member, "value", which it
 * decodes through a String adapter obtained once from Moshi. Reading consumes the whole object and
 * skips unknown members, while writing emits only that member.
 */
package com.solrotix.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HexColorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HexColor>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): HexColor {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "value" fails here, and a missing key fails after the
                // loop, so a HexColor is never built with a null value.
                0 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HexColor((value ?: throw Util.missingProperty("value__", "value", reader)))
    }

    override fun toJson(writer: JsonWriter, value_: HexColor?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HexColor)"
}
