/*
 * Converts CardFeedResponse to and from JSON with Moshi's streaming reader and writer, field by
 * field. The constructor fetches one delegate adapter per field type from the given Moshi. toJson
 * and fromJson walk the six keys, and reading matches names against a prebuilt options table, so
 * table order and branch numbers must stay in step.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CardFeedResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CardFeedResponse>() {
        /**
         * selectName returns the position in this list, so inserting or reordering a name shifts
         * the indexes used in fromJson; title, for example, is index 5.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
        "lead", "cards", "metadata", "pageInfo", "reflection", "title")

        private val leadAdapter: JsonAdapter<Card> =
        moshi.adapter<Card>(Card::class.java, emptySet(), "lead")

        private val cardsAdapter: JsonAdapter<List<Card>> =
        moshi.adapter<List<Card>>(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

        private val metadataAdapter: JsonAdapter<Metadata> =
        moshi.adapter<Metadata>(Metadata::class.java, emptySet(), "metadata")

        private val pageInfoAdapter: JsonAdapter<PageInfo> =
        moshi.adapter<PageInfo>(PageInfo::class.java, emptySet(), "pageInfo")

        /**
         * Used for both reflection and title, since both are nullable strings.
         */
        private val reflectionAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "reflection")


                /**
                 * Writes all six names in a fixed order even when a field is null, leaving how
                 * null is written to each delegate adapter.
                 */
                override fun toJson(writer: JsonWriter, value: CardFeedResponse?) {
                if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
                writer.beginObject()
                writer.name("lead")
                leadAdapter.toJson(writer, value.lead)
                writer.name("cards")
                cardsAdapter.toJson(writer, value.cards)
                writer.name("metadata")
                metadataAdapter.toJson(writer, value.metadata)
                writer.name("pageInfo")
                pageInfoAdapter.toJson(writer, value.pageInfo)
                writer.name("reflection")
                reflectionAdapter.toJson(writer, value.reflection)
                writer.name("title")
                reflectionAdapter.toJson(writer, value.title)
                writer.endObject()
        }

                /**
                 * Every field starts null and stays null if its key is absent, so a body of {}
                 * yields a response with all fields null; if a key repeats, the later value wins.
                 */
                override fun fromJson(reader: JsonReader): CardFeedResponse {
                reader.beginObject()
                var lead: Card? = null
                var cards: List<Card>? = null
                var metadata: Metadata? = null
                var pageInfo: PageInfo? = null
                var reflection: String? = null
                var title: String? = null

                while (reader.hasNext()) {
                when (reader.selectName(options)) {
                0 -> lead = leadAdapter.fromJson(reader)
                1 -> cards = cardsAdapter.fromJson(reader)
                2 -> metadata = metadataAdapter.fromJson(reader)
                3 -> pageInfo = pageInfoAdapter.fromJson(reader)
                4 -> reflection = reflectionAdapter.fromJson(reader)
                5 -> title = reflectionAdapter.fromJson(reader)
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // A -1 from selectName leaves the name unread, so the name is skipped first and
                // then its value, which may be a whole nested object.
                reader.skipValue()
        }
        }
        }
                reader.endObject()
                return CardFeedResponse(
                lead = lead,
                cards = cards,
                metadata = metadata,
                pageInfo = pageInfo,
                reflection = reflection,
                title = title
        )
        }

                /**
                 * Capacity 38 is the exact length: 21 chars for GeneratedJsonAdapter( plus 16 for
                 * CardFeedResponse plus 1 for the closing parenthesis.
                 */
                override fun toString(): String = buildString(38) {
                append("GeneratedJsonAdapter(").append("CardFeedResponse").append(')')
        }
        }
