package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [FacetRange].
 *
 * Reads and writes an object with the required string properties "min" and "max".
 */
class FacetRangeJsonAdapter(moshi: Moshi) : JsonAdapter<FacetRange>() {
    /**
     * JSON property names, selected by index:
     * {
     * "min": "10",    // index 0
     * "max": "50"     // index 1
     * }
     */
    private val options = JsonReader.Options.of("min", "max")

    /**
     * Adapter for the string range boundaries, shared by min and max.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "min"
    )

    /**
     * Reads a [FacetRange] from JSON.
     *
     * @param reader reader positioned at the start of the FacetRange object
     * @return FacetRange built from the JSON
     * @throws com.squareup.moshi.JsonDataException if min or max is null or missing
     */
    override fun fromJson(reader: JsonReader): FacetRange {
        // Begin reading the JSON object
        reader.beginObject()

        // Local variables to store min/max values as we read them
        var min: String? = null
        // Both start null so that a property absent from the JSON can be detected after the loop.
        // If a key repeats, the later value overwrites the earlier one.
        var max: String? = null

        // Loop through each property in the JSON
        while (reader.hasNext()) {
            // Map the property name to its index in options
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here, while an absent key fails only after
                // endObject.
                0 -> {
                    // Min property found at index 0
                    min = stringAdapter.fromJson(reader)
                    // Verify min value is not null
                    if (min == null) {
                        throw Util.unexpectedNull("min", "min", reader)
                    }
                }

                1 -> {
                    // Max property found at index 1
                    max = stringAdapter.fromJson(reader)
                    // Verify max value is not null
                    if (max == null) {
                        throw Util.unexpectedNull("max", "max", reader)
                    }
                }

                -1 -> {
                    // Unknown property (not in options): skip both the name and the value
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so skipName must come
                    // before skipValue. Unknown keys are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }

        // Finish reading the JSON object
        reader.endObject()

        // Validate that all required fields were present in the JSON
        if (min == null) {
            // min is checked before max, so an object lacking both reports min.
            throw Util.missingProperty("min", "min", reader)
        }
        if (max == null) {
            throw Util.missingProperty("max", "max", reader)
        }

        // Create and return the FacetRange object with the collected values
        return FacetRange(
            min,  // First parameter: min
            max   // Second parameter: max
        )
    }

    /**
     * Writes a [FacetRange] as a JSON object.
     *
     * @param writer writer to write JSON to
     * @param value FacetRange to serialize (must not be null)
     */
    override fun toJson(writer: JsonWriter, value: FacetRange?) {
        // Null values must go through nullSafe()
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Begin writing JSON object
        writer.beginObject()

        // Write min property
        writer.name("min")
        // Both keys are always written, in the order min, max.
        this.stringAdapter.toJson(writer, value.min)

        // Write max property
        writer.name("max")
        this.stringAdapter.toJson(writer, value.max)

        // Finish JSON object
        writer.endObject()
    }

    /**
     * @return String identifying this adapter and its target class
     */
    override fun toString(): String {
        // Format: GeneratedJsonAdapter(ClassName)
        return buildString(32) {
            // Capacity 32 is the exact length of "GeneratedJsonAdapter(FacetRange)": 21 + 10 + 1.
            append("GeneratedJsonAdapter(")
            append("FacetRange")
            append(')')
        }
    }
}
