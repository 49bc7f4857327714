/*
 * Decodes a feed body into one of two response shapes. It peeks for a "components" or "cards" key
 * and hands the untouched reader to the matching adapter. Encoding dispatches on the runtime
 * class, and whichever of the two keys appears first decides the shape.
 */
package app.feed

import com.evtetec.api.unison.component.PrinoTiaResponse
import com.evtetec.api.unison.component.PrinoTiaResponseJsonAdapter
import com.evtetec.api.unison.raw.prinotia.CardFeedResponse
import com.evtetec.api.unison.raw.prinotia.CardFeedResponseJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedResponse>() {

    private val componentsAdapter = PrinoTiaResponseJsonAdapter(moshi)
    private val cardsAdapter = CardFeedResponseJsonAdapter(moshi)
    /**
     * Index 0 selects the components shape and index 1 the cards shape, and the branches in
     * fromJson depend on this order.
     */
    private val options = JsonReader.Options.of("components", "cards")

    override fun fromJson(reader: JsonReader): FeedResponse? {
        // Peek ahead to find which response shape this is, then parse it from the untouched reader.
        val input = reader.peekJson()
        input.beginObject()

        while(input.hasNext()){
            // Keys other than these two are skipped along with their values, so
            // {"meta":{},"cards":[]} skips meta and then parses as cards.
            when (input.selectName(options)){
                0 -> return componentsAdapter.fromJson(reader)
                1 -> return cardsAdapter.fromJson(reader)
                else -> {
                    input.skipName()
                    input.skipValue()
                }
            }
        }
        // Reached for an object that has neither key, including the empty object {}.
        throw IllegalStateException("Unable to parse FeedResponse.  Neither components nor cards was found.")
    }

    override fun toJson(writer: JsonWriter, value: FeedResponse?) {
        // Any other value, null included, writes nothing.
        when(value){
            is PrinoTiaResponse -> componentsAdapter.toJson(writer, value)
            is CardFeedResponse -> cardsAdapter.toJson(writer, value)
        }
    }
}
