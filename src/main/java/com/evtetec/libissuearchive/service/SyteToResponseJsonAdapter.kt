/*
 * Reads and writes SyteToResponse as a JSON object with one key, issueCollection, and hands the
 * list contents to a Moshi adapter for List<ArchiveIssue>. fromJson scans every key, keeps the
 * list it finds and then builds the response. toJson writes the same single key back.
 */
package com.evtetec.libissuearchive.service

import com.evtetec.api.unison.raw.issue.ArchiveIssue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SyteToResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SyteToResponse>() {

    /**
     * selectName returns index 0 when the current key is issueCollection and -1 for any other key,
     * which is how the when below picks its branch.
     */
    private val name: JsonReader.Options = JsonReader.Options.of(
        "issueCollection"
    )

    private val issueCollectionAdapter: JsonAdapter<List<ArchiveIssue>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ArchiveIssue::class.java),
        emptySet(),
        "issueCollection"
    )

    override fun fromJson(reader: JsonReader): SyteToResponse {
        reader.beginObject()
        var issueCollection: List<ArchiveIssue>? = null

        while (reader.hasNext()) {
            when (reader.selectName(name)) {
                0 -> {
                    // An explicit JSON null fails here at once rather than being treated as an
                    // absent key.
                    issueCollection = issueCollectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "issueCollection",
                        "issueCollection",
                        reader
                    )
                }
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, a missing-property error is thrown. If it appeared twice, the
        // last value read wins.
        return SyteToResponse(
            issueCollection = issueCollection ?: throw Util.missingProperty(
                "issueCollection",
                "issueCollection",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SyteToResponse?) {
        // A null value is rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issueCollection")
        issueCollectionAdapter.toJson(writer, value.issueCollection)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("SyteToResponse")
            .append(')')
            .toString()
    }
}
