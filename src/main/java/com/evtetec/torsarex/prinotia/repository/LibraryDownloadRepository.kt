/*
 * Builds a library feed of downloaded content by collecting print issues and articles from the
 * download repositories and handing them to the data mapper. Four list sources, two for issues and
 * two for articles, are each expanded into single ids or records, looked up or converted to
 * download items, and gathered back into lists. fetchDownloads zips these four lists so the mapper
 * runs only once all have emitted, and an error in any source fails the whole result. Both fetch
 * entry points ignore paging, filters and view options and pass on only the sort option.
 */
package com.evtetec.torsarex.prinotia.repository

import article.model.ArticleRepository
import article.model.DownloadRepository
import com.evtetec.bookmark.repository.ObservableBookmarkRepository
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.NavigationTarget
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.ViewOption
import com.evtetec.model.issue.persistence.PrintIssueDownload
import com.evtetec.torsarex.prinotia.datamapping.LibraryPrinoTiaDataMapper
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import download.DownloadItem
import download.DownloadedItem
import app.card2.PrinoTia
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.issue.IssueRepository
import app.issue.PrintIssueRepository
import browse.loader.PageSource
import mapping.articleToDownloadItem
import content2.toIssueContent

class LibraryDownloadRepository(
    private val printIssueDownloadService: PrintIssueRepository,
    private val issueRepository: IssueRepository,
    private val updateAwareBookmarkRepository: ObservableBookmarkRepository,
    private val dataMapper: LibraryPrinoTiaDataMapper,
    private val articleDownloadService: DownloadRepository,
    private val articleRepository: ArticleRepository
) : PageSource {

    /**
     * Expands the id list into single ids, looks up each article and converts it; because
     * flatMapSingle may interleave, the order of the result can differ from the order of the ids.
     */
    private fun getDownloadingArticles(articleDownloadService: DownloadRepository): Single<List<DownloadItem>> {
        return articleDownloadService.downloadedIssueIds.flatMapObservable {
            Observable.fromIterable<String>(it)
        }
            .flatMapSingle { articleRepository.observeArticle(it) }
            .map { it.articleToDownloadItem() }
            .toList()
    }

    /**
     * Issues from persistedIssues are all tagged QUEUED, unlike the observePersistedIssues source
     * below, which tags them COMPLETE_SUCCESS.
     */
    private fun getDownloadingIssues(printIssueDownloadService: PrintIssueRepository) =
        printIssueDownloadService.persistedIssues.flatMapObservable {
            Observable.fromIterable<PrintIssueDownload>(it)
        }.flatMapSingle { toLibraryItem(it, DownloadState.QUEUED) }
            .toList()

    private fun fetchDownloads(sortOption: SortOption2?): Observable<PrinoTia> {
        // The lists are concatenated in a fixed order: completed issues, then queued issues, then
        // completed articles, then the other article list. Only elements that are DownloadedItem
        // instances are kept; any other DownloadItem subtype is dropped before mapping.
        return Single.zip(getDownloadCompleteIssues(printIssueDownloadService),
            getDownloadingIssues(printIssueDownloadService),
            getDownloadCompleteArticles(articleDownloadService),
            getDownloadingArticles(articleDownloadService)
        ) { downloadedIssues: List<DownloadItem>,
            downloadingIssues: List<DownloadItem>,
            downloadedArticles: List<DownloadItem>,
            downloadingArticles: List<DownloadItem> ->
            (downloadedIssues.asSequence() + downloadingIssues.asSequence() + downloadedArticles.asSequence() + downloadingArticles.asSequence())
                .filterIsInstance<DownloadedItem>()
        }
            .flatMap { downloads ->
                dataMapper.toPrinoTia(downloads, sortOption?.value?:"")
            }.toObservable()
    }

    // Pairs the issue with the current bookmarks to flag whether this print issue is bookmarked
    private fun toLibraryItem(printIssue: PrintIssueDownload, downloadState: DownloadState): Single<DownloadItem> {
        // With an empty bookmark list, any() returns false, so the issue is marked as not
        // bookmarked.
        return Single.zip(
            issueRepository.observeIssue(printIssue.printIssueId),
            updateAwareBookmarkRepository.observeEvents()
        ) { issue, bookmarks ->
            val bookmarked = bookmarks.any { bookmark -> bookmark.id == printIssue.printIssueId }
            issue.toIssueContent(downloadState, bookmarked)
        }
    }

    private fun getDownloadCompleteArticles(articleDownloadService: DownloadRepository): Single<List<DownloadItem>> {
        return articleDownloadService.downloadedIds.flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { articleRepository.observeArticle(it) }
            .map { it.articleToDownloadItem() }
            .toList()
    }

    /**
     * Each persisted issue is paired with its issue record and bookmark state through
     * toLibraryItem before the list is collected.
     */
    private fun getDownloadCompleteIssues(printIssueDownloadService: PrintIssueRepository): Single<List<DownloadItem>> =
        printIssueDownloadService.observePersistedIssues()
            .flatMapObservable {
                Observable.fromIterable(it)
            }.flatMapSingle { toLibraryItem(it, DownloadState.COMPLETE_SUCCESS) }
            .toList()

    /**
     * The page and count arguments are not used, so every page request returns the full download
     * list.
     */
    override fun fetchPage(
        dataSource: NavigationTarget,
        page: String,
        count: Int,
        filters: List<SearchFilter>,
        sortOption: SortOption2?,
        viewOptions: List<ViewOption>
    ): Observable<PrinoTia> {
        return fetchDownloads(sortOption)
    }

    /**
     * This source has no placeholders to resolve, so it completes without emitting a value.
     */
    override fun loadPlaceholder(placeholderComponentData: ComponentData.CardData<out ComponentDetail.CardDetail.GroupPlaceholderCard>): Maybe<ComponentData<out ComponentDetail>> = Maybe.empty()

    /**
     * This gives the same result as fetchPage, because paging was never applied there.
     */
    override fun fetchAll(dataSource: NavigationTarget, filters: List<SearchFilter>, sortOption: SortOption2?, viewOptions: List<ViewOption>): Observable<PrinoTia> = fetchDownloads(sortOption)
}
