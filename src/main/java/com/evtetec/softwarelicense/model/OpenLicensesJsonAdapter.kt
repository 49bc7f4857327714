/*
 * Reads and writes OpenLicenses as a JSON object with Moshi. fromJson gathers each known key into
 * a local, delegating nested values to adapters looked up once in the constructor, and builds the
 * object only after the whole object is consumed. Required fields are therefore checked at the
 * end. toJson writes all seven keys in a fixed order, using the same key names as reading,
 * including "scm".
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpenLicensesJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<OpenLicenses>() {
    /**
     * This key order fixes the indices selectName returns, so cases 0 to 6 in fromJson must follow
     * it; reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupId",
            "artifactId",
            "version",
            "name",
            "spdxLicenses",
            "unknownLicenses",
            "scm")
    /**
     * Reused for artifactId and version too, since all three are non-null Strings.
     */
    private val groupIdAdapter: com.squareup.moshi.JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "groupId")
    private val nameAdapter: com.squareup.moshi.JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")
    private val spdxLicensesAdapter: com.squareup.moshi.JsonAdapter<List<SpdxLicense>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SpdxLicense::class.java),
                    emptySet(), "spdxLicenses")
    private val unknownLicensesAdapter: com.squareup.moshi.JsonAdapter<List<UnknownLicenses>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UnknownLicenses::class.java),
                    emptySet(), "unknownLicenses")
    private val sourceConfigMgmtAdapter: com.squareup.moshi.JsonAdapter<SourceConfigManagement?> =
            moshi.adapter(SourceConfigManagement::class.java, emptySet(), "sourceConfigMgmt")

    override fun fromJson(reader: JsonReader): OpenLicenses {
        var groupId: String? = null
        var artifactId: String? = null
        var version: String? = null
        var name: String? = null
        var spdxLicenses: List<SpdxLicense>? = null
        var unknownLicenses: List<UnknownLicenses>? = null
        var sourceConfigMgmt: SourceConfigManagement? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails at once with unexpectedNull, while an
                // absent key is caught only at construction below; a repeated key overwrites the
                // earlier value.
                0 -> groupId = groupIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
                        "groupId", reader)
                1 -> artifactId = groupIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artifactId",
                        "artifactId", reader)
                2 -> version = groupIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                // Optional fields accept null and stay null when their key is missing.
                3 -> name = nameAdapter.fromJson(reader)
                4 -> spdxLicenses = spdxLicensesAdapter.fromJson(reader)
                5 -> unknownLicenses = unknownLicensesAdapter.fromJson(reader)
                6 -> sourceConfigMgmt = sourceConfigMgmtAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped; e.g. an extra "license" key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // E.g. {"groupId":"a","version":"1"} arrives with artifactId still null and throws
        // missingProperty for artifactId. Arguments are evaluated in written order, so with
        // several keys missing only the first is reported.
        return OpenLicenses(groupId = groupId ?: throw Util.missingProperty("groupId",
                "groupId", reader), artifactId = artifactId ?: throw Util.missingProperty("artifactId",
                "artifactId", reader), version = version ?: throw Util.missingProperty("version",
                "version", reader), name = name, spdxLicenses = spdxLicenses, unknownLicenses = unknownLicenses,
                sourceConfigMgmt = sourceConfigMgmt)
    }

    override fun toJson(writer: JsonWriter, value: OpenLicenses?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        groupIdAdapter.toJson(writer, value.groupId)
        writer.name("artifactId")
        groupIdAdapter.toJson(writer, value.artifactId)
        writer.name("version")
        groupIdAdapter.toJson(writer, value.version)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("spdxLicenses")
        spdxLicensesAdapter.toJson(writer, value.spdxLicenses)
        writer.name("unknownLicenses")
        unknownLicensesAdapter.toJson(writer, value.unknownLicenses)
        writer.name("scm")
        sourceConfigMgmtAdapter.toJson(writer, value.sourceConfigMgmt)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 34 is the exact length of the result: 21 for the prefix, 12 for the
        // class name and 1 for the parenthesis.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("OpenLicenses").append(')').toString()
    }
}
