/*
 * Reads and writes the Preferences wrapper, whose one known key "preference" holds an array
 * decoded element by element through a Moshi list adapter. Other keys are skipped. A missing key
 * leaves the list null rather than failing the read.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<Preferences>() {
    private val options: JsonReader.Options = JsonReader.Options.of("preference")
    /**
     * The parameterized type List<Preference> makes Moshi build a list adapter that applies its
     * adapter for Preference to each element.
     */
    private val preferenceAdapter: JsonAdapter<List<Preference>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Preference::class.java), emptySet(), "preference")

    override fun fromJson(reader: JsonReader): Preferences {
        var preference: List<Preference>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> preference = preferenceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Preferences(preference)
    }

    override fun toJson(writer: JsonWriter, preferences: Preferences?) {
        if (preferences == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("preference")
        preferenceAdapter.toJson(writer, preferences.preference)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of the result: 21 for the prefix, 11 for "Preferences" and 1 for
        // ")".
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("Preferences").append(')')
        }
    }
}
