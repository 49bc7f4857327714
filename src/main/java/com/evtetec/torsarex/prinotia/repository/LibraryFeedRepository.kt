/*
 * Routes paged and whole-content library requests between two PageSource instances, choosing by
 * navigation target and section id. An EmptyTarget goes to the download source only. A FeedTarget
 * goes to the default source, except when the section id is cuento-torsarex-library-feed-all. In
 * that case both sources get identical arguments, and their emissions are paired with
 * Observable.zip and merged. Placeholders always load from the default source.
 */
package com.evtetec.torsarex.prinotia.repository

import app.card2.PrinoTia
import com.evtetec.model.core.NavigationTarget
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.ViewOption
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Maybe
import io.reactivex.Observable
import browse.loader.PageSource

/**
 * Feed repository that loads the default feed and the download feed.
 * For the library "all" section it combines both feeds into a single list.
 */
class LibraryFeedRepository(
    private val defaultPrinoTiaRepository: PageSource,
    private val downloadPrinoTiaRepository: PageSource,
    private val sectionId: String
) : PageSource {

    /**
     * The paging arguments are forwarded unchanged to whichever source is chosen. In the
     * all-section case, both sources therefore receive the same page token and count.
     */
    override fun fetchPageContent(
        dataSource: NavigationTarget,
        page: String,
        count: Int,
        filters: List<SearchFilter>,
        sortOption: SortOption2?,
        viewOptions: List<ViewOption>
    ): Observable<PrinoTia> {
        // This when has no else branch, so a new NavigationTarget subtype needs its own branch
        // here before this code compiles.
        return when (dataSource) {
            is NavigationTarget.EmptyTarget -> {
                downloadPrinoTiaRepository.fetchPageContent(dataSource, page, count, filters, sortOption, viewOptions)
            }
            is NavigationTarget.FeedTarget -> {

                // This is an exact, case-sensitive string comparison, so any other section id,
                // even a near match, gets the default feed alone.
                if (sectionId != "cuento-torsarex-library-feed-all") {
                    return defaultPrinoTiaRepository.fetchPageContent(
                        dataSource = dataSource,
                        page = page,
                        count = count,
                        filters = filters,
                        sortOption = sortOption,
                        viewOptions = viewOptions
                    )
                }

                // Both Observables are subscribed. Zip emits one merged result per pair of
                // emissions, so if the default source emits 2 items and the download source emits
                // 1, only 1 merged result appears. An error from either source fails the whole
                // stream.
                return defaultPrinoTiaRepository
                    .fetchPageContent(
                        dataSource = dataSource,
                        page = page,
                        count = count,
                        filters = filters,
                        sortOption = sortOption,
                        viewOptions = viewOptions
                    ).run defaultFeed@{
                        // The outer run is labelled defaultFeed so that this@defaultFeed still
                        // refers to the default Observable here, where plain this becomes the
                        // download Observable.
                        downloadPrinoTiaRepository
                            .fetchPageContent(
                                dataSource = dataSource,
                                page = page,
                                count = count,
                                filters = filters,
                                sortOption = sortOption,
                                viewOptions = viewOptions
                            ).run {
                                // Argument order matters: the default feed is passed first, so it
                                // becomes mainPrinoTia and its entries win on duplicate ids.
                                Observable.zip(this@defaultFeed, this, ::mergeComponentFeeds)
                            }
                    }
            }
        }
    }

    override fun loadPlaceholder(
        placeholderComponentData: ComponentData.CardData<ComponentDetail.CardDetail.GroupPlaceholderCard>
    ): Maybe<ComponentData<ComponentDetail>> {
        // The download source is never asked, even for the all section.
        return defaultPrinoTiaRepository.loadPlaceholder(placeholderComponentData)
    }

    /**
     * Routes exactly like fetchPageContent, but without page or count.
     */
    override fun fetchContent(
        dataSource: NavigationTarget,
        filters: List<SearchFilter>,
        sortOption: SortOption2?,
        viewOptions: List<ViewOption>,
    ): Observable<PrinoTia> {
        return when (dataSource) {
            is NavigationTarget.EmptyTarget -> {
                downloadPrinoTiaRepository.fetchContent(dataSource, filters, sortOption, viewOptions)
            }
            is NavigationTarget.FeedTarget -> {

                if (sectionId != "cuento-torsarex-library-feed-all") {
                    return defaultPrinoTiaRepository.fetchContent(dataSource, filters, sortOption, viewOptions)
                }

                return defaultPrinoTiaRepository
                    .fetchContent(dataSource, filters, sortOption, viewOptions)
                    .run defaultFeed@{
                        downloadPrinoTiaRepository
                            .fetchContent(dataSource, filters, sortOption, viewOptions)
                            .run {
                                Observable.zip(this@defaultFeed, this, ::mergeComponentFeeds)
                            }
                    }
            }
        }
    }

    /**
     * Merges the mainPrinoTia and downloadPrinoTia.
     * Keeps only the first entry for each detail id.
     */
    private fun mergeComponentFeeds(
        mainPrinoTia: PrinoTia,
        downloadPrinoTia: PrinoTia
    ): PrinoTia {
        // Every field except data comes from the main feed, so the download feed's pageInfo and
        // title are dropped. For example, main data [A id1, B id2] plus download [C id2, D id3]
        // gives [A, B, D], with main entries first and in order.
        return PrinoTia(
            lead = mainPrinoTia.lead,
            data = (mainPrinoTia.data + downloadPrinoTia.data).distinctBy { it.detail.id },
            pageInfo = mainPrinoTia.pageInfo,
            title = mainPrinoTia.title,
            selectedFilters = mainPrinoTia.selectedFilters,
            selectedSortOption = mainPrinoTia.selectedSortOption,
            selectedViewOptions = mainPrinoTia.selectedViewOptions,
            actionBarItem = mainPrinoTia.actionBarItem
        )
    }
}
