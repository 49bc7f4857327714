/*
 * Converts IssueResponse to and from JSON, handing the nested Issue and Associated objects to
 * adapters obtained from Moshi. issue is required and non-null, so fromJson fails on an explicit
 * null or a missing key. associated may be absent, and then it takes its declared default of null.
 * A bit mask records whether associated was seen and chooses between the plain constructor and a
 * cached reflective one that applies the default.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class IssueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IssueResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("issue", "associated")

    private val issueAdapter: JsonAdapter<Issue> =
            moshi.adapter(Issue::class.java, emptySet(), "issue")

    private val associatedAdapter: JsonAdapter<Associated?> =
            moshi.adapter(Associated::class.java, emptySet(), "associated")

    /**
     * Cached after the first decode that lacks associated, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<IssueResponse>? = null

    override fun fromJson(reader: JsonReader): IssueResponse {
        var issue: Issue? = null
        var associated: Associated? = null
        // Only bit 2 is used, for associated; issue has no default, so reading it leaves the mask
        // alone.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for issue fails immediately; an absent key is caught later
                // by missingProperty.
                0 -> issue = issueAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("issue", "issue", reader)
                1 -> {
                    associated = associatedAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means bit 2 was cleared, so associated was present, even as null, and the constructor
        // is called normally. Otherwise the mask stays -1 and the reflective path fills in the
        // default.
        return if (mask == -3) {
            IssueResponse(
                issue = issue ?: throw Util.missingProperty("issue", "issue", reader),
                associated = associated
            )
        } else {
            val localConstructor = constructorRef ?:
                    IssueResponse::class.java.getDeclaredConstructor(Issue::class.java,
                    Associated::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(issue ?: throw Util.missingProperty("issue", "issue",
                    reader), associated, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: IssueResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issue")
        issueAdapter.toJson(writer, response.issue)
        writer.name("associated")
        associatedAdapter.toJson(writer, response.associated)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 matches the length of "GeneratedJsonAdapter(IssueResponse)".
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("IssueResponse").append(')')
        }
    }
}
