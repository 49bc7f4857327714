/*
 * Converts ContributorResponse to and from JSON objects with "name" and "role" keys, using one
 * String adapter for both fields. ContributorResponse has a no-argument constructor and mutable
 * properties, so fromJson creates the instance first and then assigns each property. It takes the
 * parsed value only when its key appeared and otherwise keeps the instance's initial value. toJson
 * always writes both keys.
 */
package com.torsarex.api.model.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContributorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContributorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "role")

    /**
     * Although it is requested under the name "name", this adapter also reads and writes role;
     * both fields are plain nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ContributorResponse? {
        var name: String? = null
        var role: String? = null
        reader.beginObject()
        var name_set = false
        var role_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_set = true
                }
                1 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    role_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ContributorResponse()
        var result_name = result.name
        var result_role = result.role
        // For example, {"role":"editor"} sets only role_set, so name keeps the instance's null and
        // role becomes "editor".
        result_name = if (name_set) name else result_name
        result_role = if (role_set) role else result_role
        result.name = result_name
        result.role = result_role
        return result
    }

    override fun toJson(writer: JsonWriter, value: ContributorResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContributorResponse)"
}
