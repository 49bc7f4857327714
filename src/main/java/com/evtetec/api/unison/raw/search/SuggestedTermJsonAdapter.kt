/*
 * Reads and writes a SuggestedTerm with keys "label" and "term", both handled by one shared String
 * adapter. Neither field has a default, so fromJson always calls the primary constructor. A
 * missing key leaves its field null, and unknown keys are skipped.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuggestedTermJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedTerm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "term")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): SuggestedTerm {
        var label: String? = null
        var term: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> label = stringAdapter.fromJson(reader)
                1 -> term = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SuggestedTerm(
            label = label,
            term = term
        )
    }

    override fun toJson(writer: JsonWriter, term: SuggestedTerm?) {
        // Throws instead of writing JSON null; callers that need null output wrap the adapter with
        // nullSafe().
        if (term == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, term.label)
        writer.name("term")
        stringAdapter.toJson(writer, term.term)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length of the result: 21 + 13 + 1.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("SuggestedTerm").append(')')
        }
    }
}
