/*
 * Converts PageInfo to and from a JSON object with six fixed keys, using Moshi delegate adapters
 * for the String, Boolean and Int fields. toJson writes every key in one fixed order and passes
 * each field, null or not, to its delegate. fromJson accepts keys in any order, maps them through
 * the options table by index, and skips unknown keys. Keys missing from the input leave their
 * fields null in the returned PageInfo.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageInfo>() {

    /**
     * The order here fixes the indices that selectName returns and that the when branches in
     * fromJson match, so "totalCount" is 4 and "totalPages" is 5; reordering this list without the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endCursor", "hasNextPage", "hasPreviousPage", "startCursor", "totalCount", "totalPages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "endCursor")

    /**
     * javaObjectType asks for the boxed Boolean type so that the adapter's type matches the
     * nullable Boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "hasNextPage")

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "totalCount")

    override fun toJson(writer: JsonWriter, value: PageInfo?) {
        // A null PageInfo is refused here, so callers that may hold null must use the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endCursor")
        stringAdapter.toJson(writer, value.endCursor)
        writer.name("hasNextPage")
        booleanAdapter.toJson(writer, value.hasNextPage)
        writer.name("hasPreviousPage")
        booleanAdapter.toJson(writer, value.hasPreviousPage)
        writer.name("startCursor")
        stringAdapter.toJson(writer, value.startCursor)
        writer.name("totalCount")
        integerAdapter.toJson(writer, value.totalCount)
        writer.name("totalPages")
        integerAdapter.toJson(writer, value.totalPages)
        writer.endObject()
    }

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
                0 -> endCursor = stringAdapter.fromJson(reader)
                1 -> hasNextPage = booleanAdapter.fromJson(reader)
                2 -> hasPreviousPage = booleanAdapter.fromJson(reader)
                3 -> startCursor = stringAdapter.fromJson(reader)
                4 -> totalCount = integerAdapter.fromJson(reader)
                5 -> totalPages = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // the loop continues.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice in the input, the value read last is the one kept.
        return PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage,
            hasPreviousPage = hasPreviousPage,
            startCursor = startCursor,
            totalCount = totalCount,
            totalPages = totalPages
        )
    }

    override fun toString(): String = (StringBuilder(30).append("GeneratedJsonAdapter(").append("PageInfo").append(')')).toString()
}
