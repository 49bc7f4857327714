/*
 * Converts ContentMetering to and from {"remaining": <int>, "isMetered": <bool>}. Both members are
 * required: fromJson throws for a JSON null as soon as it is read and for an absent member after
 * the object ends. Unknown names are skipped. A repeated name keeps the last value. toJson writes
 * both members in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentMeteringJsonAdapter(moshi: Moshi) : JsonAdapter<ContentMetering>() {
    private val options: JsonReader.Options = JsonReader.Options.of("remaining", "isMetered")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "remaining")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isMetered")

    override fun fromJson(reader: JsonReader): ContentMetering? {
        // Boxed nullable locals serve as "not yet seen" markers; they are never passed on as null,
        // because the checks below throw first.
        var remaining: Int? = null
        var isMetered: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    remaining = intAdapter.fromJson(reader)
                    // The Int adapter yields null for a JSON null, so {"remaining":null} fails
                    // here and never reaches the missing check.
                    if (remaining == null) {
                        throw Util.unexpectedNull("remaining", "remaining", reader)
                    }
                }
                1 -> {
                    isMetered = booleanAdapter.fromJson(reader)
                    if (isMetered == null) {
                        throw Util.unexpectedNull("isMetered", "isMetered", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in declaration order, so {} reports "remaining" first, and {"remaining":3}
        // reports "isMetered".
        if (remaining == null) {
            throw Util.missingProperty("remaining", "remaining", reader)
        }
        if (isMetered == null) {
            throw Util.missingProperty("isMetered", "isMetered", reader)
        }
        return ContentMetering(remaining, isMetered)
    }

    override fun toJson(writer: JsonWriter, `value`: ContentMetering?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remaining")
        // The value is a non-null Int, so a number is always written here.
        intAdapter.toJson(writer, value.remaining)
        writer.name("isMetered")
        booleanAdapter.toJson(writer, value.isMetered)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("ContentMetering").append(')').
            toString()
    }
}
