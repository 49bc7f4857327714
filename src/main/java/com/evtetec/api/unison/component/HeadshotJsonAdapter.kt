/*
 * Converts Headshot values to and from JSON objects with the keys url, crops, placeholder, credit
 * and accessibilityCaption. Reading matches each key against a prebuilt option table and routes
 * its value to either the shared String adapter or the Crop list adapter. Unknown keys are
 * skipped, and whatever was collected goes to the Headshot constructor. No key is required, so an
 * absent one stays null. Writing emits the same five keys in that fixed order through the same two
 * adapters.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Crop
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class HeadshotJsonAdapter(moshi: Moshi) : JsonAdapter<Headshot>() {
    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Headshot").append(')')
    }

    /**
     * The position of each name here is the branch number used in fromJson, so reordering this
     * list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "crops", "placeholder",
            "credit", "accessibilityCaption")

    /**
     * A single String adapter is built once and reused for url, placeholder, credit and
     * accessibilityCaption.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "url")

    private val cropsAdapter: JsonAdapter<List<Crop>> = moshi.adapter(Types.newParameterizedType(List::class.java, Crop::class.java), kotlin.collections.emptySet(), "crops")

    public override fun fromJson(reader: JsonReader): Headshot {
        var url: String? = null
        var crops: List<Crop>? = null
        var placeholder: String? = null
        var credit: String? = null
        var accessibilityCaption: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options. A key that appears twice is read
            // twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                1 -> crops = cropsAdapter.fromJson(reader)
                2 -> placeholder = stringAdapter.fromJson(reader)
                3 -> credit = stringAdapter.fromJson(reader)
                4 -> accessibilityCaption = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Headshot(
            url,
            crops,
            placeholder,
            credit,
            accessibilityCaption
        )
    }

    public override fun toJson(writer: JsonWriter, value: Headshot?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("crops")
        cropsAdapter.toJson(writer, value.crops)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value.placeholder)
        writer.name("credit")
        stringAdapter.toJson(writer, value.credit)
        writer.name("accessibilityCaption")
        stringAdapter.toJson(writer, value.accessibilityCaption)
        writer.endObject()
    }
}
