/*
 * Converts EntityResponse to and from JSON, handing each property to a delegate adapter built once
 * from the Moshi instance. Reading walks the object key by key and tracks in a bitmask which of
 * the four defaulted properties were seen. It then calls either the plain constructor or the
 * default-argument constructor, so that missing properties take their declared defaults. Writing
 * emits every property in a fixed order, and only the constructor cache is kept between calls.
 */
package com.evtetec.api.unison.raw.entity

import com.evtetec.api.unison.entity.layout.Facet
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Sorts
import com.evtetec.api.unison.raw.prinotia.Card
import com.evtetec.api.unison.raw.prinotia.PageInfo
import com.evtetec.api.unison.raw.search.Filter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class EntityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EntityResponse>() {
    // Cached synthetic constructor used when some fields fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<EntityResponse>? = null

    /**
     * The order of these names sets the indices that selectName returns, so the when branches in
     * fromJson must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filters", "lead", "cards", "metadata", "pageInfo",
            "reflection", "title", "sorts", "facets")
    private val listOfFilterAdapter: JsonAdapter<List<Filter>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Filter::class.java),
                emptySet(), "filters")
    private val leadAdapter: JsonAdapter<Card> =
        moshi.adapter(Card::class.java, emptySet(), "lead")
    private val listOfCardAdapter: JsonAdapter<List<Card>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java),
                emptySet(), "cards")
    private val metadataAdapter: JsonAdapter<Metadata> =
        moshi.adapter(Metadata::class.java, emptySet(), "metadata")
    private val pageInfoAdapter: JsonAdapter<PageInfo> =
        moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")
    /**
     * The same String adapter reads and writes both reflection and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reflection")
    private val sortsAdapter: JsonAdapter<Sorts> =
        moshi.adapter(Sorts::class.java, emptySet(), "sorts")
    private val listOfFacetAdapter: JsonAdapter<List<Facet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Facet::class.java),
                emptySet(), "facets")

    override fun fromJson(reader: JsonReader): EntityResponse {
        reader.beginObject()
        // Bits of fields that were read stay cleared; set bits select constructor defaults
        var mask = -1
        // Keys absent from the JSON leave these null; for filters through pageInfo that null goes
        // straight to the constructor, since they have no defaults.
        var filters: List<Filter>? = null
        var lead: Card? = null
        var cards: List<Card>? = null
        var metadata: Metadata? = null
        var pageInfo: PageInfo? = null
        var reflection: String? = null
        var title: String? = null
        var sorts: Sorts? = null
        var facets: List<Facet>? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and, for the last four keys, clears its
            // bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields in
                    // the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> filters = listOfFilterAdapter.fromJson(reader)
                1 -> lead = leadAdapter.fromJson(reader)
                2 -> cards = listOfCardAdapter.fromJson(reader)
                3 -> metadata = metadataAdapter.fromJson(reader)
                4 -> pageInfo = pageInfoAdapter.fromJson(reader)
                5 -> {
                    reflection = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    sorts = sortsAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    facets = listOfFacetAdapter.fromJson(reader)
                    // Unlike the other properties, facets is non-null, so an explicit JSON null
                    // fails here instead of falling back to the empty list.
                    if (facets == null) {
                        throw Util.unexpectedNull("facets", "facets", reader)
                    }
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -481 is -1 with bits 0x20, 0x40, 0x80 and 0x100 cleared (0x1E0 = 480), meaning all four
        // defaulted keys were present. The plain constructor is then enough, and the cast holds
        // because facets was null-checked when it was read.
        if (mask == -481) {
            return EntityResponse(
                    filters, lead, cards, metadata, pageInfo, reflection, title, sorts,
                    facets as List<Facet>)
        }
        // Otherwise the default-argument constructor is found by reflection once and cached; two
        // threads may both look it up, which only repeats work. For example, JSON with only title
        // gives mask -1 and not 0x40 = -65, so bits 0x20, 0x80 and 0x100 stay set. Reflection,
        // sorts and facets then take their defaults, and facets becomes an empty list.
        val constructor: Constructor<EntityResponse> = this.constructorRef
            ?: EntityResponse::class.java.getDeclaredConstructor(List::class.java, Card::class.java,
                    List::class.java, Metadata::class.java, PageInfo::class.java, String::class.java,
                    String::class.java, Sorts::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask is followed by null for the marker parameter; facets can be null here only
        // while its bit is still set.
        return constructor.newInstance(filters, lead, cards, metadata, pageInfo, reflection, title, sorts,
                facets, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EntityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nulls included, in the same order as options.
        writer.beginObject()
        writer.name("filters")
        listOfFilterAdapter.toJson(writer, value_.filters)
        writer.name("lead")
        leadAdapter.toJson(writer, value_.lead)
        writer.name("cards")
        listOfCardAdapter.toJson(writer, value_.cards)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.name("reflection")
        stringAdapter.toJson(writer, value_.reflection)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("sorts")
        sortsAdapter.toJson(writer, value_.sorts)
        writer.name("facets")
        listOfFacetAdapter.toJson(writer, value_.facets)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of GeneratedJsonAdapter(EntityResponse): 21 + 14 + 1 characters.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("EntityResponse").append(')')
        return sb.toString()
    }
}
