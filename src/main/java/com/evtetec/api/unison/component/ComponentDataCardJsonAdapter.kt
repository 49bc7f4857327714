/*
 * Maps ComponentDataCard to a JSON object with one required key, card, whose value is read and
 * written by the Moshi adapter for Card. Any other key is skipped on read.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.prinotia.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ComponentDataCardJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentDataCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card")

    private val cardAdapter: JsonAdapter<Card> = moshi.adapter(Card::class.java, emptySet(),
            "card")

    override fun toString(): String {
        // Capacity 39 is 21 prefix characters, 17 for the class name and one parenthesis.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("ComponentDataCard")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ComponentDataCard {
        var card: Card? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null for card fails at once, while an absent card fails only after
                // endObject below.
                0 -> card = this.cardAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("card", "card", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ComponentDataCard(card ?: throw Util.missingProperty("card", "card",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: ComponentDataCard?) {
        // A null value is rejected rather than written as JSON null; callers that need null must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        this.cardAdapter.toJson(writer, value_.card)

        writer.endObject()
    }
}
