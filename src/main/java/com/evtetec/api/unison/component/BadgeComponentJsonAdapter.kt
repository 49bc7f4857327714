/*
 * Converts BadgeComponent to and from JSON, using a string adapter for type and a
 * BadgeComponentModel adapter for data, both taken from Moshi. Both keys are required and must be
 * non-null. Reading accepts the keys in any order and skips unknown ones.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.BadgeComponentModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeComponent>() {
    /**
     * selectName returns 0 for type, 1 for data and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    private val badgeComponentModelAdapter: JsonAdapter<BadgeComponentModel> = moshi.adapter(
        BadgeComponentModel::class.java,
        emptySet(),
        "data"
    )


    override fun fromJson(reader_: JsonReader): BadgeComponent {
        reader_.beginObject()
        var type: String? = null
        var data_: BadgeComponentModel? = null

        while (reader_.hasNext()) {
            when (reader_.selectName(this.options)) {
                -1 -> {
                    reader_.skipName()
                    reader_.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader_) ?: throw Util.unexpectedNull(
                        "type", "type", reader_
                    )
                }
                1 -> {
                    // A JSON null for data throws at once instead of waiting for the missing-key
                    // check.
                    data_ = badgeComponentModelAdapter.fromJson(reader_) ?: throw Util.unexpectedNull(
                        "data_", "data", reader_
                    )
                }
            }
        }
        reader_.endObject()

        // A key absent from the object throws missingProperty; when a key repeats, the later value
        // wins.
        return BadgeComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader_),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader_)
        )
    }

    override fun toJson(writer_: JsonWriter, value_: BadgeComponent?) {
        // Null values are rejected; wrap this adapter with nullSafe to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer_.beginObject()
        writer_.name("type")
        stringAdapter.toJson(writer_, value_.type)
        writer_.name("data")
        badgeComponentModelAdapter.toJson(writer_, value_.data)

        writer_.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, for debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + ("BadgeComponent" + ')')
    }
}
