/*
 * Maps Analytics to and from a JSON object whose single key, pageName, is optional.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnalyticsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Analytics>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pageName")

    /**
     * 31 = 21 for "GeneratedJsonAdapter(" + 9 for Analytics + 1 for ')'.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Analytics").append(')')
    }

    /**
     * There are no null or missing checks here: {} and {"pageName": null} both yield
     * Analytics(pageName = null), and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): Analytics {
        var pageName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pageName = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Analytics(
            pageName = pageName
        )
    }

    /**
     * Names pageName on every call and passes the possibly null value on to stringAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: Analytics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageName")
        this.stringAdapter.toJson(writer, value_.pageName)
        writer.endObject()
    }
}
