/*
 * Converts between JSON and IssueEntityResponse, whose single property is a required issue.
 * Reading walks one object and sends the "issue" value to an Issue adapter taken from Moshi at
 * construction, skipping other names. Writing emits only that field through the same adapter.
 */
package com.evtetec.api.unison.entity.issue

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [IssueEntityResponse] JSON generated adapter
 */
class IssueEntityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IssueEntityResponse>() {

    /**
     * Index order here is what selectName reports, so position 0 must stay "issue" to match the
     * when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "issue"
    )

    // Fields
    private val issueAdapter: JsonAdapter<Issue> =
        moshi.adapter(
            Issue::class.java,
            emptySet(),
            "issue"
        )

    override fun fromJson(reader: JsonReader): IssueEntityResponse {
        // Stays null until an "issue" name is read; a repeated name overwrites the earlier value,
        // so the last one wins.
        var issue: Issue? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    issue = issueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "issue",
                            "issue",
                            reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "issue" key, such as {}, fails here with a missing-property error
        // instead of yielding a response.
        return IssueEntityResponse(
            issue = issue ?: throw Util.missingProperty(
                "issue",
                "issue",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, response: IssueEntityResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issue")
        issueAdapter.toJson(writer, response.issue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IssueEntityResponse)"
}
