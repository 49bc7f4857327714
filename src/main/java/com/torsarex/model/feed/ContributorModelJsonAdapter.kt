/*
 * Reads and writes ContributorModel as a JSON object with name and role keys, using one nullable
 * string adapter for both values. fromJson records which keys appeared, so missing keys keep the
 * constructor defaults, while toJson always writes both keys and emits null for a null field.
 */
package com.torsarex.model.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [ContributorModel].
 */
public class ContributorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ContributorModel>() {
    /**
     * selectName returns 0 for name, 1 for role and -1 for any other key, so this order must match
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "role")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ContributorModel? {
        var name: String? = null
        var role: String? = null
        // These flags record whether a key was present, which separates an absent key from an
        // explicit JSON null.
        var name2 = false
        var role2 = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name2 = true
                }
                1 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    role2 = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"role":"editor"} yields the default null name and the role "editor".
        val result = ContributorModel()
        return result.copy(
            name = if (name2) name else result.name,
            role = if (role2) role else result.role)
    }

    override fun toJson(writer: JsonWriter, value: ContributorModel?) {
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContributorModel)"
    }
}
