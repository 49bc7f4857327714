/*
 * Converts PageInfo to and from a flat JSON object using three shared delegate adapters, one each
 * for strings, booleans and integers. Reading fills six nullable locals as keys arrive and builds
 * PageInfo once the object ends. Writing emits the six keys in a fixed order.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PageInfo>() {
    /**
     * selectName returns indices 0 to 5 in this order, and the when branches in fromJson rely on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endCursor", "hasNextPage", "hasPreviousPage",
            "startCursor", "totalCount", "totalPages")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "endCursor")
    /**
     * The boxed Boolean and Int classes are requested because the properties are nullable; Moshi's
     * adapters for the primitive types reject JSON null.
     */
    private val booleanAdapter : JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNextPage")
    private val integerAdapter : JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    /**
     * Missing keys stay null and unknown keys are skipped, so an empty object yields a PageInfo
     * with all six fields null. The totals are read through the Int adapter, so a number outside
     * Int range fails instead of wrapping.
     */
    override fun fromJson(reader: JsonReader): PageInfo {
        reader.beginObject()
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var startCursor: String? = null
        var totalCount: Int? = null
        var totalPages: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> endCursor = stringAdapter.fromJson(reader)
                1 -> hasNextPage = booleanAdapter.fromJson(reader)
                2 -> hasPreviousPage = booleanAdapter.fromJson(reader)
                3 -> startCursor = stringAdapter.fromJson(reader)
                4 -> totalCount = integerAdapter.fromJson(reader)
                5 -> totalPages = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PageInfo(endCursor, hasNextPage, hasPreviousPage, startCursor, totalCount, totalPages)
    }

    /**
     * Writes each field under its key, in the same order as options, handing nulls to the delegate
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: PageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endCursor")
        stringAdapter.toJson(writer, value_.endCursor)
        writer.name("hasNextPage")
        booleanAdapter.toJson(writer, value_.hasNextPage)
        writer.name("hasPreviousPage")
        booleanAdapter.toJson(writer, value_.hasPreviousPage)
        writer.name("startCursor")
        stringAdapter.toJson(writer, value_.startCursor)
        writer.name("totalCount")
        integerAdapter.toJson(writer, value_.totalCount)
        writer.name("totalPages")
        integerAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }

    override fun toString(): String {
        // 30 is the length of GeneratedJsonAdapter(PageInfo): 21 + 8 + 1.
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("PageInfo").append(')')
        return sb.toString()
    }
}
