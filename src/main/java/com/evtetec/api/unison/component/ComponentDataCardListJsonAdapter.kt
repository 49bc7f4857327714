/*
 * Maps ComponentDataCardList to a JSON object with one required key, cards, which holds an array
 * of Card objects. The list adapter is requested from Moshi for List<Card>, so each element goes
 * through whatever adapter that Moshi instance supplies for Card.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.prinotia.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ComponentDataCardListJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentDataCardList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    private val cardsAdapter: JsonAdapter<List<Card>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Card::class.java),
            emptySet(), "cards")

    override fun toString(): String {
        // Capacity 43 is 21 prefix characters, 21 for the class name and one parenthesis.
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("ComponentDataCardList")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ComponentDataCardList {
        var cards: List<Card>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An empty array is accepted and gives an empty list; only a null array throws
                // here.
                0 -> cards = this.cardsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cards", "cards", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing cards key throws only after the whole object has been consumed.
        return ComponentDataCardList(cards ?: throw Util.missingProperty("cards", "cards",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: ComponentDataCardList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        this.cardsAdapter.toJson(writer, value_.cards)

        writer.endObject()
    }
}
