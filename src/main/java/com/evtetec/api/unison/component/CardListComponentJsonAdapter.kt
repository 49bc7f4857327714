/*
 * Reads and writes CardListComponent as a JSON object with the required keys type and data, each
 * handled by the Moshi adapter for its field type. Neither field falls back to a default, so
 * fromJson needs no bit mask or reflective constructor and calls the constructor directly once the
 * object is consumed.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CardListComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CardListComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")
    private val dataAdapter: JsonAdapter<ComponentDataCardList> =
            moshi.adapter(ComponentDataCardList::class.java, emptySet(), "data")

    override fun toString(): String {
        // Capacity 39 is 21 prefix characters, plus 17 for the class name, plus one parenthesis.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("CardListComponent")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CardListComponent {
        var type: String? = null
        var data: ComponentDataCardList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is type and 1 is data. Unknown names are skipped together with their values,
            // and a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> type = this.typeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                1 -> data = this.dataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws here, after endObject; an explicit JSON null has
        // already thrown while reading.
        return CardListComponent(type ?: throw Util.missingProperty("type", "type", reader),
                data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CardListComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)

        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }
}
