/*
 * Reads and writes InlineWebViewData as a JSON object with four string keys (id, html, url, ratio)
 * and one Size key. Every field is optional, so fromJson collects whatever it finds, ignores
 * unknown keys and passes null for the rest. toJson calls an adapter for all five keys in a fixed
 * order, null values included.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Size
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InlineWebViewDataJsonAdapter(moshi: Moshi) : JsonAdapter<InlineWebViewData>() {
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("InlineWebViewData").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("id", "html", "url", "ratio",
            "size")

    /**
     * A single String adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "id")

    private val sizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java,
            kotlin.collections.emptySet(), "size")

    public override fun fromJson(reader: JsonReader): InlineWebViewData {
        var id: String? = null
        var html: String? = null
        var url: String? = null
        var ratio: String? = null
        var size: Size? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options: 0 id, 1 html, 2 url, 3 ratio, 4
            // size. For example, a "ratio" key selects 3.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> html = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                3 -> ratio = stringAdapter.fromJson(reader)
                // The nested size value is handed whole to the Size adapter obtained from moshi.
                4 -> size = sizeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InlineWebViewData(
            id,
            html,
            url,
            ratio,
            size
        )
    }

    /**
     * Rejects a null InlineWebViewData; wrap this adapter with nullSafe() to allow null.
     */
    public override fun toJson(writer: JsonWriter, value: InlineWebViewData?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("html")
        stringAdapter.toJson(writer, value.html)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("ratio")
        stringAdapter.toJson(writer, value.ratio)
        writer.name("size")
        sizeAdapter.toJson(writer, value.size)
        writer.endObject()
    }
}
