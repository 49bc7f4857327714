/*
 * Converts CalloutModel to and from JSON objects with "style" and "title" keys. fromJson records
 * whether each key appeared, then builds a default CalloutModel to read its constructor defaults
 * and uses them for any key the JSON lacked. So a key present with null overrides a default, while
 * an absent key keeps it. toJson writes both keys every time, including null values.
 */
package com.torsarex.api.model.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CalloutModelJsonAdapter(moshi: Moshi) : JsonAdapter<CalloutModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("style", "title")

    private val nullableStyleAdapter: JsonAdapter<CalloutModel.Style?> = moshi.adapter<CalloutModel.Style?>(CalloutModel.Style::class.java, emptySet(), "style")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): CalloutModel? {
        var style: CalloutModel.Style? = null
        var title: String? = null
        reader.beginObject()
        // The _set flags tell an explicit JSON null apart from an absent key, since both leave the
        // local variable null.
        var style_set = false
        var title_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    style = nullableStyleAdapter.fromJson(reader)
                    style_set = true
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    title_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throwaway instance supplies the defaults. With both defaults null, the result is
        // the same either way; a non-null default in CalloutModel would show up here for absent
        // keys.
        val result = CalloutModel()
        var result_style = result.style
        var result_title = result.title
        result_style = if (style_set) style else result_style
        result_title = if (title_set) title else result_title
        return CalloutModel(
                style = result_style,
                title = result_title
        )
    }

    override fun toJson(writer: JsonWriter, value: CalloutModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        nullableStyleAdapter.toJson(writer, value.style)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CalloutModel)"
}
