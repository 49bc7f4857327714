/*
 * Reads and writes a PrintIssueResponse whose issue is required and whose associated member has a
 * Kotlin default. fromJson records in a bit mask whether associated was seen. It then calls either
 * the ordinary constructor or, through a cached reflective lookup, the Kotlin defaults constructor
 * so that the declared default applies. toJson always writes both members.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrintIssueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrintIssueResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "issue", "associated")

    private val issueAdapter: JsonAdapter<Issue> = moshi.adapter<Issue>(Issue::class.java,
        emptySet(), "issue")

    private val associatedAdapter: JsonAdapter<Associated?> = moshi.adapter(Associated::class.java,
        emptySet(), "associated")

    @Volatile
    private var constructorRef: Constructor<PrintIssueResponse>? = null

    override fun fromJson(
        reader: JsonReader
    ): PrintIssueResponse {
        var issue: Issue? = null
        var associated: Associated? = null
        // All bits start set, meaning every defaultable parameter uses its default; bit 1 (value
        // 2) belongs to associated.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> issue = issueAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("issue", "issue", reader)
                1 -> {
                    associated = associatedAdapter.fromJson(reader)
                    // Clearing bit 1 marks associated as supplied, even when its JSON value is
                    // null.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd.toInt() is -3, the mask with only bit 1 cleared, so associated was present
        // and the plain constructor is enough. Without associated the mask stays -1 and the
        // reflective path below is taken.
        if (mask0 == 0xfffffffd.toInt()) {
            return PrintIssueResponse(
                issue = issue ?:
                        throw Util.missingProperty("issue", "issue", reader),
                associated = associated
            )
        }
        val localConstructor: Constructor<PrintIssueResponse> = this.constructorRef ?:
                PrintIssueResponse::class.java.getDeclaredConstructor(Issue::class.java,
                        Associated::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The trailing null fills the marker parameter. Bit 0 is set but has no effect, because
        // issue has no default.
        return localConstructor.newInstance(
            issue ?:
                    throw Util.missingProperty("issue", "issue", reader),
            associated,
            mask0,
            null
        )
    }

    /**
     * Both members are written, and a null value is rejected unless the adapter is wrapped in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PrintIssueResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issue")
        issueAdapter.toJson(writer, value_.issue)

        writer.name("associated")
        associatedAdapter.toJson(writer, value_.associated)

        writer.endObject()
    }

    /**
     * 40 = 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PrintIssueResponse").append(')')
    }
}
