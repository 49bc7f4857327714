/*
 * Reads and writes MetadataTag as a JSON object with action, category and title keys. Action goes
 * to the Action adapter, and both strings share one String adapter. All three values are optional:
 * missing keys stay null, unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetadataTagJsonAdapter(moshi: Moshi) : JsonAdapter<MetadataTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action", "category", "title")
    private val actionAdapter: JsonAdapter<Action> =
        moshi.adapter(Action::class.java, emptySet(), "action")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * No key is required and none has a default, so the three-argument constructor is used for
     * every input, even an empty object.
     */
    override fun fromJson(reader: JsonReader): MetadataTag {
        reader.beginObject()
        var action: Action? = null
        var category: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = actionAdapter.fromJson(reader)
                1 -> category = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MetadataTag(action, category, title)
    }

    /**
     * Writes the three keys in the same order as options and passes null values through to the
     * delegate adapters.
     */
    override fun toJson(writer: JsonWriter, value_: MetadataTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the length of GeneratedJsonAdapter(MetadataTag): 21 + 11 + 1.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("MetadataTag").append(')')
        return sb.toString()
    }
}
