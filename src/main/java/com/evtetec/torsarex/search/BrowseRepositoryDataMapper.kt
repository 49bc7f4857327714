/*
 * Turns raw card-feed, entity and search responses into the app's browse landing, entity and
 * search models. Each public map function pulls the parts out of one response type and sends them
 * through shared private extension mappers: cards through mapCardList, paging through mapPageInfo,
 * and filters, sorts and facets through their own mappers. Missing sections mostly become null or
 * empty lists instead of failing. For searches, up to two inline cards are put ahead of the feed
 * cards, and the only state held is the string resource helper used for the result-count text.
 */
package com.evtetec.torsarex.search

import app.browse.BrowseLanding
import com.evtetec.api.unison.entity.layout.Facet
import com.evtetec.api.unison.raw.SortOption
import com.evtetec.api.unison.raw.Sorts
import com.evtetec.api.unison.raw.prinotia.Card
import com.evtetec.api.unison.raw.prinotia.CardFeedResponse
import com.evtetec.api.unison.raw.prinotia.PageInfo
import com.evtetec.api.unison.raw.entity.EntityResponse
import com.evtetec.api.unison.raw.search.Filter
import com.evtetec.api.unison.raw.search.SearchResponse
import com.evtetec.api.unison.raw.search.SuggestedTerm
import com.evtetec.cuento.cfa.mapping.toMetadata
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.extensions.parseUri
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.SearchFilter
import com.evtetec.torsarex.prinotia.toPrismCardData
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.natgeomobile.ngmagazine.R
import app.entity.Entity
import app.entity.EntitySortItem
import app.entity.FilterOptions
import app.search4.FilterItem
import app.search2.CustomSearchCard
import app.search2.Search
import app.android.StringResources
import util.isTrue

class BrowseRepositoryDataMapper(private val stringHelper: StringResources) {

    /**
     * Builds a landing page from a card feed; the first BrowseLanding argument is always passed as
     * null, and missing metadata or page info stay null.
     */
    fun mapPrinoTia(prinoTia: CardFeedResponse): BrowseLanding = BrowseLanding(
        null,
        data = prinoTia.cards.mapCardList(),
        metadata = prinoTia.metadata?.toMetadata(),
        pageInfo = prinoTia.pageInfo.mapPageInfo(),
        reflection = prinoTia.reflection,
        title = prinoTia.title
    )

    fun mapEntityResponse(entityResponse: EntityResponse): Entity {
        // Sorts and facets are mapped up front because both lists feed the collation state and the
        // sorts also feed the selected-sort lookup.
        val sortItems = entityResponse.sorts.mapSortOptions()
        val facetItems = entityResponse.facets.mapFacets()
        // An option with a null value is mapped to "", so a null selectedValue matches no item and
        // selectedSort becomes null, as it does when sorts is absent.
        val selectedSortValue = entityResponse.sorts?.selectedValue
        return Entity(
            id = entityResponse.lead?.id.orEmpty(),
            lead = entityResponse.lead.mapCardDetail(),
            data = entityResponse.cards.mapCardList(),
            metaData = entityResponse.metadata?.toMetadata(),
            pageInfo = entityResponse.pageInfo.mapPageInfo(),
            reflection = entityResponse.reflection,
            title = entityResponse.title,
            collation = entityResponse.filters.mapFilterOrSortState(sortItems, facetItems),
            selectedSort = sortItems.firstOrNull { it.sortValue == selectedSortValue }
        )
    }

    fun mapSearchResponse(searchResponse: SearchResponse): Search {
        val reflection = searchResponse.reflection
        val title = searchResponse.title
        // Page info is mapped once and shared by the result-count card and the Search model.
        val pageInfo = searchResponse.pageInfo.mapPageInfo()
        return Search(
            data = combineCards(
                searchResultsCard = mapSearchResultCard(reflection, pageInfo),
                searchSuggestionCard = mapSuggestedTerm(searchResponse.suggestedTerm),
                cards = searchResponse.cards.mapCardList()
            ),
            title = title,
            reflection = reflection,
            filters = searchResponse.filters.mapFilters(),
            pageInfo = pageInfo,
            requestedSearchTerm = searchResponse.requestedSearchTerm,
            actualSearchTerm = searchResponse.actualSearchTerm,
            autocorrect = searchResponse.autoCorrect
        )
    }

    private fun PageInfo?.mapPageInfo(): com.evtetec.model.core.PageInfo? {
        return this?.let {
            com.evtetec.model.core.PageInfo(
                endCursor = it.endCursor,
                hasNextPage = it.hasNextPage,
                hasPreviousPage = it.hasPreviousPage,
                startCursor = it.startCursor,
                totalCount = it.totalCount,
                totalPages = it.totalPages
            )
        }
    }

    private fun mapSuggestedTerm(suggestedTerm: SuggestedTerm?): ComponentData<out ComponentDetail>? {
        return suggestedTerm?.let {
            // Label and term are joined by a space, so label "Try" with term "lions" gives "Try
            // lions"; if both are null the text is a single space, while spanText holds just the
            // term.
            val suggestionText = "${it.label.orEmpty()} ${it.term.orEmpty()}"
            val fallbackText = it.term.orEmpty()
            CustomSearchCard(
                id = "searchSuggestionId",
                primaryText = suggestionText,
                contentType = "searchSuggestion",
                spanText = fallbackText
            ).toInlineCardDetail()
        }
    }

    private fun mapSearchResultCard(
        reflection: String?,
        pageInfo: com.evtetec.model.core.PageInfo?
    ): ComponentData<out ComponentDetail>? {
        // The term shown comes from the q query parameter of the reflection URI, not from
        // requestedSearchTerm or actualSearchTerm.
        val actualSearchTerm = reflection?.parseUri()?.getQueryParameter("q")
        val count = pageInfo?.totalCount
        // A card is built only when the term is non-blank and a total count is known; a count of 0
        // still yields a card.
        return if (!actualSearchTerm.isNullOrBlank() && count != null) {
            // Count is passed twice, once to pick the plural form and once as a format argument
            // before the term, so 3 and "lions" choose the form for 3 and fill in 3 and "lions".
            val message = stringHelper.getPluralString(
                R.plurals.showing_results_card,
                count,
                count,
                actualSearchTerm
            )
            CustomSearchCard(
                id = "searchResultId",
                primaryText = message,
                contentType = "searchResult",
                spanText = actualSearchTerm
            ).toInlineCardDetail()
        } else null
    }

    /**
     * Keeps filters with non-blank text and a non-empty deeplink; a null list gives an empty list.
     */
    private fun List<Filter>?.mapFilters(): List<FilterItem> = this
        ?.filter { it.text.isNullOrBlank().not() && it.deeplink.isNullOrEmpty().not() }
        ?.map { FilterItem(text = it.text.orEmpty(), navigationValue = it.deeplink.orEmpty()) }
        .orEmpty()

    /**
     * A null Sorts or null verticals gives an empty list; options with blank text are dropped, and
     * every item carries the parent's queryName, or "" when it is null.
     */
    private fun Sorts?.mapSortOptions(): List<EntitySortItem> = this?.let {
        it.verticals?.filter { sortOption -> sortOption.text.isNullOrBlank().not() }
            ?.map { sortOption ->
                EntitySortItem(
                    text = sortOption.text.orEmpty(),
                    sortValue = sortOption.value.orEmpty(),
                    sortName = it.queryName ?: ""
                )
            }
    }.orEmpty()

    /**
     * Only facets with a title, an id and type "toggle" survive, each becoming a checkbox; any
     * other type is dropped by mapNotNull.
     */
    private fun List<Facet>.mapFacets(): List<FilterOption2> = this
        .filter {
            it.title.isNullOrBlank().not() && it.id.isNullOrBlank().not()
        }.mapNotNull {
            when (it.type) {
                "toggle" -> FilterOption2.CheckBox(
                    data = SearchFilter.CheckBoxFilter(
                        id = it.id ?: "",
                        title = it.title ?: "",
                        queryName = it.queryName ?: ""
                    ),
                    selected = it.selected.isTrue()
                )
                else -> null
            }
        }

    private fun List<Filter>?.mapFilterOrSortState(
        sortOptions: List<EntitySortItem>,
        filterOptions: List<FilterOption2>
    ) = when {
        // Any non-null filter list, even an empty one, selects tab filters and discards the sort
        // and facet options; those are used only when filters is null.
        this != null -> mapEntityFilters()
        else -> FilterOptions.SortAndFilters(sortOptions, filterOptions)
    }

    /**
     * Applies the same text and deeplink rule as mapFilters, wrapping the result in TabFilters.
     */
    private fun List<Filter>?.mapEntityFilters() = FilterOptions.TabFilters(
        this?.filter {
            it.text.isNullOrBlank().not() && it.deeplink.isNullOrEmpty().not()
        }?.map {
            FilterItem(
                text = it.text.orEmpty(),
                navigationValue = it.deeplink.orEmpty()
            )
        }.orEmpty()
    )

    private fun combineCards(
        searchResultsCard: ComponentData<out ComponentDetail>?,
        searchSuggestionCard: ComponentData<out ComponentDetail>?,
        cards: List<ComponentData<out ComponentDetail>>?
    ): List<ComponentData<out ComponentDetail>> = sequence {
        yieldAll(searchResultsCard.singleOrEmptySequence)
        yieldAll(searchSuggestionCard.singleOrEmptySequence)
        yieldAll(cards.orEmpty())
    }.toList()

    /**
     * Cards without primary text are dropped; a type such as "group-carousel" goes to the group
     * converter and all others to the prism converter, and a null from either is skipped.
     */
    private fun List<Card>?.mapCardList(): List<ComponentData<out ComponentDetail>> = this?.asSequence()
        ?.filter { !it.primaryText.isNullOrBlank() }
        ?.mapNotNull { card -> if (card.type.orEmpty().startsWith("group")) card.toGroupCardDetail() else card.toPrismCardData() }
        ?.toList()
        .orEmpty()

    /**
     * The lead becomes a hero card only when it exists and has non-blank primary text; otherwise
     * the result is null.
     */
    private fun Card?.mapCardDetail(): ComponentData.CardData<out ComponentDetail.CardDetail>? =
        if (!this?.primaryText.isNullOrBlank()) this?.toHeroCardDetail() else null
}
