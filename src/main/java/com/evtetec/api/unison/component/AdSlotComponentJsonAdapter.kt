/*
 * Converts AdSlotComponent to and from JSON by hand, reading the type, data and tags keys and
 * passing each value to an adapter taken from the Moshi instance. fromJson collects the fields
 * into nullable locals while it walks the object and builds the component only after the object
 * closes, so the keys may come in any order. All three keys are required and must be non-null,
 * both when reading and when writing.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdSlotComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdSlotComponent>() {
    /**
     * The position of each name here is what selectName returns: 0 for type, 1 for data and 2 for
     * tags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    private val adSlotAdapter: JsonAdapter<AdSlot> = moshi.adapter(
        AdSlot::class.java, emptySet(), "data"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags"
    )

    override fun fromJson(reader_: JsonReader): AdSlotComponent {
        reader_.beginObject()
        var type: String? = null
        var data_: AdSlot? = null
        var tags: List<String>? = null
        while (reader_.hasNext()) {
            when (reader_.selectName(this.options)) {
                -1 -> {
                    reader_.skipName()
                    reader_.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once, naming both the Kotlin property and
                    // the JSON key.
                    type = stringAdapter.fromJson(reader_) ?: throw Util.unexpectedNull(
                        "type", "type", reader_
                    )
                }
                1 -> {
                    data_ = adSlotAdapter.fromJson(reader_) ?: throw Util.unexpectedNull(
                        "data_", "data", reader_
                    )
                }
                2 -> {
                    tags = listOfStringAdapter.fromJson(reader_) ?: throw Util.unexpectedNull(
                        "tags", "tags", reader_
                    )
                }
            }
        }
        reader_.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty here; a
        // repeated key keeps the last value read.
        return AdSlotComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader_),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader_),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader_)
        )
    }

    override fun toJson(writer_: JsonWriter, value_: AdSlotComponent?) {
        // Writing a null value fails; callers that need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer_.beginObject()
        writer_.name("type")
        stringAdapter.toJson(writer_, value_.type)
        writer_.name("data")
        adSlotAdapter.toJson(writer_, value_.data)
        writer_.name("tags")
        listOfStringAdapter.toJson(writer_, value_.tags)
        writer_.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, for debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + ("AdSlotComponent" + ')')
    }
}
