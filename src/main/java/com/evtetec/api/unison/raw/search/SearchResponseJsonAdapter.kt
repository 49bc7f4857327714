/*
 * Reads and writes a SearchResponse with nine known keys, each routed by its index in options to a
 * nested adapter built once from Moshi. Absent keys leave their field null, and unknown keys are
 * skipped. Only title and reflection have declared defaults, so only their presence is tracked in
 * mask0. That mask picks between the primary constructor and a cached default-argument constructor
 * found by reflection. Writing emits all nine names in the same fixed order.
 */
package com.evtetec.api.unison.raw.search

import com.evtetec.api.unison.raw.prinotia.Card
import com.evtetec.api.unison.raw.prinotia.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    /**
     * Each name's position here is the number matched in fromJson, so inserting a name shifts
     * every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "reflection", "cards", "filters", "requestedSearchTerm", "actualSearchTerm", "suggestedTerm", "pageInfo", "autoCorrect")
    /**
     * One String adapter serves title, reflection, requestedSearchTerm and actualSearchTerm.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val cardsAdapter: JsonAdapter<List<Card>> = moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")
    private val filtersAdapter: JsonAdapter<List<Filter>> = moshi.adapter(Types.newParameterizedType(List::class.java, Filter::class.java), emptySet(), "filters")
    private val suggestedTermAdapter: JsonAdapter<SuggestedTerm> = moshi.adapter(SuggestedTerm::class.java, emptySet(), "suggestedTerm")
    private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")
    /**
     * The boxed Boolean type lets autoCorrect hold null as well as true or false.
     */
    private val autoCorrectAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoCorrect")

    @Volatile
    private var constructorCache: Constructor<SearchResponse>? = null

    override fun fromJson(reader: JsonReader): SearchResponse {
        var title: String? = null
        var reflection: String? = null
        var cards: List<Card>? = null
        var filters: List<Filter>? = null
        var requestedSearchTerm: String? = null
        var actualSearchTerm: String? = null
        var suggestedTerm: SuggestedTerm? = null
        var pageInfo: PageInfo? = null
        var autoCorrect: Boolean? = null
        // Bit 0 tracks title and bit 1 tracks reflection; the seven fields without defaults never
        // touch the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    reflection = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                // As in every case here, a repeated key keeps only its last value.
                2 -> cards = cardsAdapter.fromJson(reader)
                3 -> filters = filtersAdapter.fromJson(reader)
                4 -> requestedSearchTerm = stringAdapter.fromJson(reader)
                5 -> actualSearchTerm = stringAdapter.fromJson(reader)
                6 -> suggestedTerm = suggestedTermAdapter.fromJson(reader)
                7 -> pageInfo = pageInfoAdapter.fromJson(reader)
                8 -> autoCorrect = autoCorrectAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both title and reflection appeared, so every argument is known and the primary
        // constructor is used. Example: a response without "reflection" ends with mask0 = -1 and
        // ~1 = -2, so the reflective path runs and reflection takes its default of null.
        if (mask0 == -4) {
            return SearchResponse(
                title = title,
                reflection = reflection,
                cards = cards,
                filters = filters,
                requestedSearchTerm = requestedSearchTerm,
                actualSearchTerm = actualSearchTerm,
                suggestedTerm = suggestedTerm,
                pageInfo = pageInfo,
                autoCorrect = autoCorrect
            )
        } else {
            // Defaults are applied through the synthetic constructor, looked up once and cached.
            val localConstructor: Constructor<SearchResponse> = this.constructorCache
                ?: SearchResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    SuggestedTerm::class.java,
                    PageInfo::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker; the types in the lookup above must stay in this same order.
            return localConstructor.newInstance(
                title, 
                reflection, 
                cards, 
                filters, 
                requestedSearchTerm, 
                actualSearchTerm, 
                suggestedTerm, 
                pageInfo, 
                autoCorrect, 
                mask0, 
                null
            )
        }
    }

    /**
     * Each field, null or not, goes to its nested adapter as it is; the key order matches the
     * options list.
     */
    override fun toJson(writer: JsonWriter, response: SearchResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, response.title)
        writer.name("reflection")
        stringAdapter.toJson(writer, response.reflection)
        writer.name("cards")
        cardsAdapter.toJson(writer, response.cards)
        writer.name("filters")
        filtersAdapter.toJson(writer, response.filters)
        writer.name("requestedSearchTerm")
        stringAdapter.toJson(writer, response.requestedSearchTerm)
        writer.name("actualSearchTerm")
        stringAdapter.toJson(writer, response.actualSearchTerm)
        writer.name("suggestedTerm")
        suggestedTermAdapter.toJson(writer, response.suggestedTerm)
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, response.pageInfo)
        writer.name("autoCorrect")
        autoCorrectAdapter.toJson(writer, response.autoCorrect)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of the result: 21 + 14 + 1.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("SearchResponse").append(')')
        }
    }
}
