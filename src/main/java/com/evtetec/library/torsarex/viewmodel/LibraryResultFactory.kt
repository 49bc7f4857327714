/*
 * Turns library screen actions into streams of LibraryAction results for an MVI screen. process
 * dispatches each action. Most actions become a single constant result. Page loads combine
 * bookmarks from the page's API with in-progress downloads, finished downloads and access history.
 * The merged items are grouped by parent into a main page and inner pages and emitted as
 * LoadLibraryItems, followed by live download-state updates for each loaded issue or article. The
 * mutable downloadsInProgress map is shared by the start, stop and state-following methods, so
 * startDownload can skip an id whose state is already being followed. Load failures become an
 * offline result built from local downloads, a paywall result or Back.
 */
package com.evtetec.library.torsarex.viewmodel

import accesshistory.AccessHistory
import app.library3.LibrarySortEvent
import app.library2.LibraryCardData
import app.collection.items.BookmarkedItemFactory
import app.collection.items.PublicationItemFactory
import app.collection.items.SelectableItemFactory
import container.CommerceContainer
import app.content5.ArticleContent
import app.content5.ContentItem
import app.content5.Identifiable
import app.content5.IssueContent
import app.content3.DownloadContent
import app.content3.ViewIssueContent
import app.page.Page2 as Page
import app.content2.DownloadPreferenceStore
import app.sorting.FilteredItemSource
import article.model.ArticleRepository
import com.evtetec.ConnectivityService
import com.evtetec.StorageUnit
import com.evtetec.availableStorage
import com.evtetec.commerce.PaywallChecker
import com.evtetec.commerce.PaywallContentAction
import com.evtetec.courier.SendingCourier
import com.evtetec.extension.rx.justObservable
import com.evtetec.library.enums.BookmarkLoadingState
import com.evtetec.library.enums.LibraryBottomSheetExpandedState
import com.evtetec.library.enums.SortType
import com.evtetec.library.torsarex.view.LibraryViewAction
import com.evtetec.library.torsarex.viewmodel.utilities.createChildKey
import com.evtetec.library.torsarex.viewmodel.utilities.createDownloadStateItem
import com.evtetec.library.torsarex.viewmodel.utilities.createFilterDataItems
import com.evtetec.library.torsarex.viewmodel.utilities.mergeBookmarkWithDownload
import com.evtetec.model.core.DownloadState
import com.evtetec.mvi.MviProcessor
import com.evtetec.settings.data.DownloadPreference
import download.DownloadItem
import download.DownloadRepository
import download.DownloadedItem
import download.ParentReference
import app.issue.IssueRepository
import app.issue.PrintIssueRepository
import java.util.concurrent.atomic.AtomicBoolean
import app.feed2.ArticleSource
import app.feed2.PanelSource
import pinwheel.PinwheelDataItem
import content2.articleToContent
import content2.sectionToContent
import content2.toIssueContent

/**
 * Implements MviProcessor by mapping each LibraryViewAction to an Observable that may emit one
 * result, several in order, or none; the only mutable state is the downloadsInProgress map.
 */
class LibraryResultFactory(
    private val libraryConfigurationService: PanelSource,
    private val libraryRepository: DownloadRepository,
    private val articleDownloadService: article.model.DownloadRepository,
    private val articleRepository: ArticleRepository,
    private val issueRepository: IssueRepository,
    private val printIssueDownloadService: PrintIssueRepository,
    private val libraryCardTransformer: BookmarkedItemFactory,
    private val parentTransformer: PublicationItemFactory,
    private val filterTransformer: SelectableItemFactory,
    private val applyFiltersTransformer: FilteredItemSource,
    private val paywallRepository: PaywallChecker,
    private val connectivityService: ConnectivityService,
    private val courier: SendingCourier,
    private val accessHistoryService: ArticleSource,
    private val downloadSettingsRepository: DownloadPreferenceStore
) : MviProcessor<LibraryViewAction, LibraryAction> {

    // Marks the ids whose download state is currently being followed.
    private val downloadsInProgress = mutableMapOf<String, AtomicBoolean>()

    /**
     * Exhaustive dispatch: many actions map straight to one fixed LibraryAction, while the others
     * call helpers whose streams may keep emitting, as with download progress, until their sources
     * complete.
     */
    override fun process(intent: LibraryViewAction): io.reactivex.Observable<LibraryAction> = when (intent) {
        is LibraryViewAction.Dismiss -> initialize()
        is LibraryViewAction.OpenSearch -> refresh()
        is LibraryViewAction.Reload -> io.reactivex.Observable.just(LibraryAction.Hide)
        is LibraryViewAction.Back -> io.reactivex.Observable.just(LibraryAction.Stop)
        is LibraryViewAction.AddFilter -> addFilter(intent.contentType)
        is LibraryViewAction.RemoveFilter -> removeFilter(intent.contentType)
        is LibraryViewAction.ClearSearch -> io.reactivex.Observable.just(LibraryAction.Dismiss)
        is LibraryViewAction.Retry -> io.reactivex.Observable.just(LibraryAction.Cancel)
        is LibraryViewAction.Login -> io.reactivex.Observable.just(LibraryAction.Load)
        is LibraryViewAction.Close -> connectivityStatus()
        is LibraryViewAction.ApplySortOption -> updateSortOption(intent.page, intent.sortItem)
        is LibraryViewAction.Logout -> io.reactivex.Observable.just(LibraryAction.Start)
        is LibraryViewAction.ShowOverflowMenu -> showOverflowMenu(intent.id, intent.contentType)
        is LibraryViewAction.Share -> io.reactivex.Observable.just(LibraryAction.Share(intent.url, intent.title))
        is LibraryViewAction.LaunchLibraryItem -> openCard(intent.data)
        is LibraryViewAction.AddBookmark -> addBookmark(intent.id, intent.contentType)
        is LibraryViewAction.RemoveBookmark -> removeBookmark(intent.id, intent.contentType)
        is LibraryViewAction.Download -> startDownload(intent.id, intent.contentType, intent.ignoreMobileDataSettings)
        is LibraryViewAction.StopDownload -> stopDownload(intent.id, intent.contentType)
        is LibraryViewAction.RemoveDownload -> removeDownload(intent.id, intent.contentType)
        is LibraryViewAction.Open -> updateDownloadSettingsToAlwaysAllow()
        is LibraryViewAction.Refresh -> io.reactivex.Observable.just(LibraryAction.Close)
        is LibraryViewAction.ExitScreen -> io.reactivex.Observable.just(LibraryAction.Reset)
        is LibraryViewAction.BookmarksChanged -> reloadPage(intent.page)
        // Matched by equality rather than with is, so ExpandFilters is compared as an object
        // value.
        LibraryViewAction.ExpandFilters -> io.reactivex.Observable.just(LibraryAction.Retry)
    }

    /**
     * Fetches the panels, takes the last page and emits Initialize with that page marked
     * ListEmpty, then concatenates loadPage. The empty state therefore always reaches the view
     * before the loaded items do. An empty panel list makes last() throw, which errors the stream.
     */
    private fun initialize(): io.reactivex.Observable<LibraryAction> =
        libraryConfigurationService.fetchPanels()
            .map { pages -> initializeResult(pages.last() to Page.ListState.ListEmpty) }
            .flatMapObservable<LibraryAction> { initializeResult ->
                io.reactivex.Observable.concat(
                    initializeResult.justObservable(),
                    loadPage(initializeResult.data.first)
                )
            }

    /**
     * Same flow as initialize, but the first result is Refresh, carrying the online flag read when
     * the panels arrive, with no bottom-sheet states.
     */
    private fun refresh(): io.reactivex.Observable<LibraryAction> =
        libraryConfigurationService.fetchPanels().flatMapObservable<LibraryAction> { pages ->
            val pair = pages.last() to Page.ListState.ListEmpty
            // concat subscribes to loadPage only after the Refresh item is emitted, which keeps
            // the empty state ahead of the loaded data.
            io.reactivex.Observable.concat(
                LibraryAction.Refresh(pair, connectivityService.isOnline).justObservable(),
                loadPage(pair.first)
            )
        }

    /**
     * The page and its list state travel together as one pair inside the Initialize result.
     */
    private fun initializeResult(initializeResult: Pair<Page, Page.ListState>): LibraryAction.Initialize {
        // Always start in the hidden state
        val bottomSheetExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN
        // The same hidden value fills all three bottom-sheet arguments, and the two remaining
        // arguments are passed as null.
        return LibraryAction.Initialize(
            connectivityService.isOnline,
            initializeResult,
            null,
            bottomSheetExpandedState,
            bottomSheetExpandedState,
            bottomSheetExpandedState,
            null
        )
    }

    /**
     * DownloadContent rebuilds the whole selectable list with false. Any other type updates only
     * its own entry with false, mirroring addFilter, which passes true.
     */
    private fun removeFilter(contentType: Identifiable): io.reactivex.Observable<LibraryAction> =
        io.reactivex.Observable.just(
            LibraryAction.RemoveFilter(
                if (contentType is DownloadContent) {
                    // DownloadContent takes the branch that rebuilds the whole list rather than
                    // one type's entry.
                    filterTransformer.createSelectableItems(false)
                } else {
                    filterTransformer.createSelectableItemsForType(contentType, false)
                }
            )
        )

    /**
     * Reads isOnline once, at call time, so the emitted ShowSortMenu reflects connectivity when
     * the Close action arrived and is not updated afterwards.
     */
    private fun connectivityStatus(): io.reactivex.Observable<LibraryAction> =
        io.reactivex.Observable.just(LibraryAction.ShowSortMenu(connectivityService.isOnline))

    /**
     * Stores ALWAYS_ALLOW. After this, downloadPrintIssue reads that preference and starts issue
     * downloads on metered networks instead of emitting DownloadDialogShow.
     */
    private fun updateDownloadSettingsToAlwaysAllow(): io.reactivex.Observable<LibraryAction> =
        downloadSettingsRepository.setDownloadPreference(DownloadPreference.ALWAYS_ALLOW)
            .toObservable()

    /**
     * For issues, the issue summary is looked up and mapped through ShowOverflowMenuMapper. Lookup
     * errors become a result from ShowOverflowMenuErrorMapper, so the stream never fails. Other
     * content types get a plain ShowOverflowMenu(id).
     */
    private fun showOverflowMenu(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> = when (contentType) {
        is IssueContent -> issueRepository.observeIssueSummary(id)
            .flatMapObservable<LibraryAction>(ShowOverflowMenuMapper(id))
            .onErrorReturn(ShowOverflowMenuErrorMapper(id))
        else -> LibraryAction.ShowOverflowMenu(id).justObservable()
    }

    /**
     * Emits BookmarkLoading LOADING first, then enqueues the item under its type name and emits
     * AddBookmark once that completes. Any error after LOADING is replaced by the
     * AddBookmarkErrorMapper result.
     */
    private fun addBookmark(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> {
        // The type name string is what the repository stores alongside the id.
        val type = contentTypeName(contentType)
        // Observable.just is typed as LibraryAction, so concatWith accepts the later AddBookmark.
        return io.reactivex.Observable.just<LibraryAction>(LibraryAction.BookmarkLoading(BookmarkLoadingState.LOADING))
            .concatWith(libraryRepository.enqueueDownload(id, type).andThen(io.reactivex.Observable.just<LibraryAction>(LibraryAction.AddBookmark(id, contentType))))
            .onErrorReturn(AddBookmarkErrorMapper(id))
    }

    /**
     * Mirror of addBookmark using cancelDownload. The LOADING state it emits is set back to NONE
     * by reloadPage, which ends with BookmarkLoading NONE.
     */
    private fun removeBookmark(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> =
        io.reactivex.Observable.just<LibraryAction>(LibraryAction.BookmarkLoading(BookmarkLoadingState.LOADING))
            .concatWith(libraryRepository.cancelDownload(id, contentTypeName(contentType)).andThen(io.reactivex.Observable.just<LibraryAction>(LibraryAction.RemoveBookmark(id, contentType))))
            .onErrorReturn(RemoveBookmarkErrorMapper(id, contentType))

    /**
     * Same branching as removeFilter, with true to mark the filter selected.
     */
    private fun addFilter(contentType: Identifiable): io.reactivex.Observable<LibraryAction> =
        io.reactivex.Observable.just(
            LibraryAction.AddFilter(
                if (contentType is DownloadContent) {
                    // DownloadContent takes the branch that rebuilds the whole list, here with
                    // true.
                    filterTransformer.createSelectableItems(true)
                } else {
                    filterTransformer.createSelectableItemsForType(contentType, true)
                }
            )
        )

    /**
     * Non-main pages only receive UpdatePage with their data unchanged. On the main page, the
     * current list is re-stamped with fresh access times, and then Start is emitted.
     */
    private fun updateSortOption(dataPair: Pair<Page, Page.ListState>, sortOption: ContentItem): io.reactivex.Observable<LibraryAction> {
        val (page, currentData) = dataPair
        // A null id becomes an empty string, which matches no SortType value, so it falls back to
        // DOWNLOADED.
        val sortType = parseSortType(sortOption.id.orEmpty())
        if (page !is Page.MainPage) {
            return io.reactivex.Observable.just(LibraryAction.UpdatePage(dataPair, sortType))
        }
        // Sent when process is called, before anyone subscribes, so the event goes out even if the
        // returned stream is never subscribed.
        courier.send(LibrarySortEvent(sortType))
        // Both sources emit once, so zip yields exactly one UpdatePage. If the access history
        // fails, the error propagates without a fallback.
        return io.reactivex.Observable.zip(
            io.reactivex.Observable.just(currentData),
            accessTimes().toObservable()
        ) { initialState: Page.ListState, accessTimes: List<AccessHistory> ->
            applyAccessTimes(initialState, accessTimes)
        }
            .map<LibraryAction> { LibraryAction.UpdatePage(page to it, sortType) }
            .concatWith(LibraryAction.Start.justObservable())
    }

    /**
     * The in-progress check happens at call time. If the id's flag is true, nothing is emitted.
     * Otherwise the storage check runs, and then the content type chooses the download path;
     * unknown types emit nothing.
     */
    private fun startDownload(id: String, contentType: Identifiable, ignoreMobileDataSettings: Boolean): io.reactivex.Observable<LibraryAction> =
        if (downloadsInProgress[id]?.get() == true) {
            io.reactivex.Observable.empty()
        } else {
            when {
                // Clear is emitted when free space is too small. For example, an issue with 250 MB
                // free fails the more-than-300 MB check.
                !hasStorageFor(contentType) -> io.reactivex.Observable.just(LibraryAction.Clear)
                else -> {
                    when (contentType) {
                        is IssueContent ->
                            downloadPrintIssue(id, contentType, ignoreMobileDataSettings)
                        is ArticleContent ->
                            downloadArticle(id, contentType)
                        else -> io.reactivex.Observable.empty()
                    }
                }
            }
        }

    /**
     * Chooses the effective preference first: ignoreMobileDataSettings forces ALWAYS_ALLOW, and
     * otherwise the stored preference is read.
     */
    private fun downloadPrintIssue(
        id: String,
        contentType: Identifiable,
        ignoreMobileDataSettings: Boolean
    ): io.reactivex.Observable<LibraryAction> =
        if (ignoreMobileDataSettings) {
            io.reactivex.Single.just(DownloadPreference.ALWAYS_ALLOW)
        } else {
            downloadSettingsRepository.getDownloadPreference()
        }.toObservable().flatMap<LibraryAction> {
            // A download proceeds when it is always allowed or the network is not metered.
            // Otherwise the view gets DownloadDialogShow.
            if (it == DownloadPreference.ALWAYS_ALLOW || !connectivityService.isOnMeteredNetwork) {
                // A fresh flag is set before subscribing to the download, so a repeated Download
                // for this id returns empty until the stream terminates.
                downloadsInProgress[id] = AtomicBoolean(true)
                printIssueDownloadService.startDownload(id)
                    .map<LibraryAction> { state -> createDownloadStateItem(id, contentType, state) }
                    .onErrorReturn(PrintIssueDownloadErrorMapper(id))
                    .doOnTerminate { downloadsInProgress[id]?.set(false) }
            } else {
                // No flag is set on this path, so a later Download for the same id is not blocked.
                io.reactivex.Observable.just<LibraryAction>(LibraryAction.DownloadDialogShow(id, contentType))
            }
        }

    /**
     * Unlike the issue path, there is no preference or metered-network check. The flag is also set
     * eagerly, when the method is called rather than on subscription.
     */
    private fun downloadArticle(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> {
        downloadsInProgress[id] = AtomicBoolean(true)
        return articleDownloadService.observeDownloadState(id)
            .map<LibraryAction> { createDownloadStateItem(id, contentType, it) }
            .onErrorReturn(ArticleDownloadErrorMapper(id))
            .doOnTerminate { downloadsInProgress[id]?.set(false) }
    }

    /**
     * Only a ListLoaded state has items to follow. Each card is flatMapped to its issue or article
     * state stream, so updates from different items interleave, and a null id is passed on as an
     * empty string.
     */
    internal fun toActiveDownloads(state: Page.ListState): io.reactivex.Observable<LibraryAction> = io.reactivex.Observable.fromIterable(
        when (state) {
            is Page.ListState.ListLoaded -> state.data
            else -> emptyList<Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?>>()
        }
    ).flatMap<LibraryAction> { item ->
        when (val contentType = item.first.data.identifiable) {
            is IssueContent -> fetchPrintIssueDownloadState(item.first.data.id.orEmpty(), contentType)
            is ArticleContent -> fetchArticleDownloadState(item.first.data.id.orEmpty(), contentType)
            else -> io.reactivex.Observable.empty()
        }
    }

    /**
     * Unknown content types emit nothing.
     */
    private fun stopDownload(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> = when (contentType) {
        is IssueContent -> stopPrintIssueDownload(id, contentType)
        is ArticleContent -> stopArticleDownload(id, contentType)
        else -> io.reactivex.Observable.empty()
    }

    /**
     * The comparisons are strict: exactly 300 MB free fails for an issue and exactly 15 MB fails
     * for an article. Other types always pass.
     */
    private fun hasStorageFor(contentType: Identifiable): Boolean {
        val availableMegabytes = availableStorage(StorageUnit.MEGABYTES)
        return when (contentType) {
            is IssueContent -> availableMegabytes > 300L
            is ArticleContent -> availableMegabytes > 15L
            else -> true
        }
    }

    /**
     * Cancels the issue download and then emits DownloadStopped. Errors map to a result, and the
     * in-progress flag is cleared when the stream terminates.
     */
    private fun stopPrintIssueDownload(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> =
        printIssueDownloadService.cancelDownload(id)
            .andThen(io.reactivex.Observable.just<LibraryAction>(LibraryAction.DownloadStopped(id, contentType)))
            .onErrorReturn(PrintIssueDownloadStopErrorMapper(id))
            .doOnTerminate { downloadsInProgress[id]?.set(false) }

    /**
     * Completes the article service's requestDownload call, then emits DownloadStopped. Errors map
     * to a result, and the flag is cleared on termination.
     */
    private fun stopArticleDownload(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> =
        articleDownloadService.requestDownload(id)
            .andThen(io.reactivex.Observable.just<LibraryAction>(LibraryAction.DownloadStopped(id, contentType)))
            .onErrorReturn(ArticleDownloadStopErrorMapper(id))
            .doOnTerminate { downloadsInProgress[id]?.set(false) }

    /**
     * Each emitted state re-marks the id as in progress, and completion clears the mark. No
     * onErrorReturn is applied here, so an error reaches loadPage's onErrorResumeNext.
     */
    private fun fetchPrintIssueDownloadState(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> =
        printIssueDownloadService.getDownloadState(id)
            .map<LibraryAction> {
                downloadsInProgress[id] = AtomicBoolean(true)
                createDownloadStateItem(id, contentType, it)
            }.doOnComplete {
                downloadsInProgress[id]?.set(false)
            }

    /**
     * Same pattern as the issue version, driven by the article service's observeDownloadProgress.
     */
    private fun fetchArticleDownloadState(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> =
        articleDownloadService.observeDownloadProgress(id)
            .map<LibraryAction> {
                downloadsInProgress[id] = AtomicBoolean(true)
                createDownloadStateItem(id, contentType, it)
            }.doOnComplete {
                downloadsInProgress[id]?.set(false)
            }

    /**
     * Unknown content types emit nothing.
     */
    private fun removeDownload(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> =
        when (contentType) {
            is IssueContent -> removeDownloadedPrintIssue(id, contentType)
            is ArticleContent -> removeDownloadedArticle(id, contentType)
            else -> io.reactivex.Observable.empty()
        }

    /**
     * Deletes the article download and then emits RemoveDownload. Failures become the
     * ArticleRemoveDownloadErrorMapper result.
     */
    private fun removeDownloadedArticle(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> =
        articleDownloadService.deleteDownload(id)
            .andThen(io.reactivex.Observable.just<LibraryAction>(LibraryAction.RemoveDownload(id, contentType)))
            .onErrorReturn(ArticleRemoveDownloadErrorMapper(id))

    /**
     * Issue counterpart of removeDownloadedArticle, mapping failures through
     * PrintIssueRemoveDownloadErrorMapper.
     */
    private fun removeDownloadedPrintIssue(id: String, contentType: Identifiable): io.reactivex.Observable<LibraryAction> =
        printIssueDownloadService.deleteDownload(id)
            .andThen(io.reactivex.Observable.just<LibraryAction>(LibraryAction.RemoveDownload(id, contentType)))
            .onErrorReturn(PrintIssueRemoveDownloadErrorMapper(id))

    // Copies the last read and download times from the access history onto the loaded cards.
    private fun applyAccessTimes(
        state: Page.ListState,
        accessTimes: List<AccessHistory>
    ): Page.ListState =
        (state as? Page.ListState.ListLoaded)
            ?.let { listLoaded ->
                listLoaded.copy(data = listLoaded.data.map { (pinwheelDataItem, innerPage) ->
                    val data = pinwheelDataItem.data
                    // Only LibraryCardData cards change, and states other than ListLoaded are
                    // returned as they are. lastRead takes the first history entry with the same
                    // id and type name and keeps the card's old value when none matches.
                    // downloadDate is set only for COMPLETE_SUCCESS, so a queued card with an
                    // earlier downloadDate ends up with null.
                    val newItem = if (data is LibraryCardData) {
                        val lastRead = accessTimes.firstOrNull { time ->
                            data.id == time.id && time.type == contentTypeName(data.contentType)
                        }?.accessTime ?: data.lastRead
                        val downloadDate =
                            if (data.downloadState == DownloadState.COMPLETE_SUCCESS) {
                                accessTimes.firstOrNull { time ->
                                    data.id == time.id && time.type == contentTypeName(data.contentType)
                                }?.createdTime
                            } else {
                                null
                            }
                        pinwheelDataItem.copy(
                            data = data.copy(
                                lastRead = lastRead,
                                downloadDate = downloadDate
                            )
                        )
                    } else {
                        pinwheelDataItem
                    }
                    newItem to innerPage
                })
            } ?: state

    /**
     * zip waits for all four singles. callApi turns non-network errors into an empty bookmark
     * list, and downloadingItems turns any error into an empty list. Errors from finished
     * downloads or access history, and network errors, reach errorResult.
     */
    private fun loadPage(page: Page): io.reactivex.Observable<LibraryAction> =
        io.reactivex.Single.zip(
            page.callApi(),
            downloadingItems(),
            downloadItems(),
            accessTimes()
        ) { bookmarks: List<DownloadItem>, downloading: List<DownloadItem>, downloads: List<DownloadItem>, accessTimes: List<AccessHistory> ->
            val libraryItems = combineBookmarksAndDownloads(bookmarks, downloading, downloads)
            // Filters are built for the online case, since this path always follows a successful
            // zip.
            val data = buildPage(page, libraryItems, accessTimes, true)
            // The LoadLibraryItems result is emitted first, and then the active-download streams
            // for this page's state follow through concat.
            libraryResult(page, data, isNetworkConnected = true)
        }.flatMapObservable<LibraryAction> { result ->
            io.reactivex.Observable.concat(
                result.justObservable(),
                result.data[page]?.let { toActiveDownloads(it) } ?: io.reactivex.Observable.empty<LibraryAction>()
            )
        }.onErrorResumeNext { throwable: Throwable ->
            errorResult(page, throwable)
        }

    /**
     * The throwable is classified to pick the recovery result. Each branch yields a Single,
     * converted at the end.
     */
    private fun errorResult(page: Page, throwable: Throwable): io.reactivex.Observable<LibraryAction> =
        when {
            // Network failures fall back to a page built only from local downloads.
            isNetworkError(throwable) -> offlineLibraryResult(page)
            // Forbidden errors become a paywall check whose result is wrapped in ErrorNonSub.
            isForbiddenError(throwable) -> nonSubLibraryResult()
            else -> io.reactivex.Single.just<LibraryAction>(LibraryAction.Back)
        }.toObservable()

    /**
     * Network errors are passed on to errorResult. For any other error the fallback lambda
     * supplies an empty bookmark list, so loading can continue with downloads only.
     */
    private fun Page.callApi(): io.reactivex.Single<List<DownloadItem>> =
        this.page.api().onErrorResumeNext { t: Throwable ->
            if (isNetworkError(t)) {
                // The original throwable is passed on unchanged so errorResult can classify it.
                io.reactivex.Single.error<List<DownloadItem>>(t)
            } else {
                io.reactivex.Single.just(emptyList<DownloadItem>())
            }
        }

    /**
     * Uses finished downloads only, with no bookmarks or in-progress items, and passes false so
     * the filters are built for offline use.
     */
    private fun offlineLibraryResult(page: Page): io.reactivex.Single<LibraryAction> =
        io.reactivex.Single.zip(
            downloadItems(),
            accessTimes()
        ) { downloads: List<DownloadItem>, accessTimes: List<AccessHistory> ->
            val data = buildPage(page, downloads, accessTimes, false)
            libraryResult(page, data, isNetworkConnected = false)
        }

    /**
     * Maps the paywall check for the Library action into ErrorNonSub. Failures of the check itself
     * propagate.
     */
    private fun nonSubLibraryResult(): io.reactivex.Single<LibraryAction> = paywallRepository.checkPaywall(
        PaywallContentAction.Library
    ).map<LibraryAction> {
        LibraryAction.ErrorNonSub(it)
    }

    /**
     * Every call in this class leaves container as null.
     */
    private fun libraryResult(
        page: Page,
        data: Map<Page, Page.ListState>,
        container: CommerceContainer? = null,
        isNetworkConnected: Boolean
    ): LibraryAction.LoadLibraryItems = LibraryAction.LoadLibraryItems(page, data, isNetworkConnected, container)

    /**
     * A null page emits only BookmarkLoading NONE. Otherwise the page is first reset to ListEmpty,
     * then reloaded.
     */
    private fun reloadPage(page: Pair<Page, Page.ListState.ListLoaded>?): io.reactivex.Observable<LibraryAction> {
        val pageUpdates: io.reactivex.Observable<LibraryAction> = page?.let { (currentPage, _) ->
            io.reactivex.Observable.concat(
                libraryResult(
                    currentPage,
                    mapOf(currentPage to Page.ListState.ListEmpty),
                    null,
                    connectivityService.isOnline
                ).justObservable(),
                loadPage(currentPage)
            )
        } ?: io.reactivex.Observable.empty<LibraryAction>()
        // NONE comes only after pageUpdates completes. That includes the download-state streams
        // that loadPage appends through toActiveDownloads.
        return io.reactivex.Observable.concat(pageUpdates, LibraryAction.BookmarkLoading(BookmarkLoadingState.NONE).justObservable())
    }

    /**
     * Online issue cards are launched with their contentType replaced by ViewIssueContent for the
     * same id. Offline issue cards and all other cards are launched unchanged.
     */
    private fun openCard(cardData: ContentItem): io.reactivex.Observable<LibraryAction> =
        if (cardData is LibraryCardData && cardData.contentType is IssueContent && connectivityService.isOnline) {
            LibraryAction.LaunchLibraryItem(cardData.copy(contentType = ViewIssueContent(cardData.id))).justObservable()
        } else {
            LibraryAction.LaunchLibraryItem(cardData).justObservable()
        }

    /**
     * Shared by page loads, offline results and sort updates for stamping lastRead and
     * downloadDate.
     */
    private fun accessTimes(): io.reactivex.Single<List<AccessHistory>> = accessHistoryService.fetchArticles()

    /**
     * Articles come first, then issues. If either source fails, the combined single fails.
     */
    private fun downloadItems(): io.reactivex.Single<List<DownloadItem>> =
        io.reactivex.Single.zip(downloadedArticles(), downloadedPrintIssues()) { articles: List<DownloadItem>, issues: List<DownloadItem> ->
            articles + issues
        }

    /**
     * Each downloaded id is resolved to its article. The issue named by findIssueName is attached
     * when it loads and dropped if that lookup fails. A failing getArticle fails the whole list,
     * and flatMapSingle does not keep the id order.
     */
    private fun downloadedArticles(): io.reactivex.Single<List<DownloadItem>> =
        articleDownloadService.getDownloadedIds()
            .flatMapObservable { ids -> io.reactivex.Observable.fromIterable(ids) }
            .flatMapSingle { id -> articleRepository.getArticle(id) }
            .flatMapSingle { article ->
                article.findIssueName()?.let { issueId ->
                    issueRepository.observeIssue(issueId)
                        .map { issue -> article.articleToContent(issue) }
                        .onErrorReturn { article.articleToContent() }
                } ?: io.reactivex.Single.just(article.articleToContent())
            }
            .toList()

    /**
     * Each persisted issue id is loaded and converted. One failed lookup fails the list.
     */
    private fun downloadedPrintIssues(): io.reactivex.Single<List<DownloadItem>> =
        printIssueDownloadService.observePersistedIssueIds()
            .flatMapObservable { ids -> io.reactivex.Observable.fromIterable(ids) }
            .flatMapSingle { id -> issueRepository.observeIssue(id) }
            .map { issue -> issue.toIssueContent() }
            .toList()

    /**
     * Any error here becomes an empty list, so in-progress downloads never block a page load.
     */
    private fun downloadingItems(): io.reactivex.Single<List<DownloadItem>> =
        io.reactivex.Single.zip(downloadingArticles(), downloadingPrintIssues()) { articles: List<DownloadItem>, issues: List<DownloadItem> ->
            articles + issues
        }.onErrorReturn { emptyList() }

    /**
     * Downloading articles are converted without their issue, unlike downloadedArticles.
     */
    private fun downloadingArticles(): io.reactivex.Single<List<DownloadItem>> =
        articleDownloadService.getDownloadingIds()
            .flatMapObservable { ids -> io.reactivex.Observable.fromIterable(ids) }
            .flatMapSingle { id -> articleRepository.getArticle(id) }
            .map { article -> article.articleToContent() }
            .toList()

    /**
     * Uses issue summaries rather than full issues, converted with sectionToContent.
     */
    private fun downloadingPrintIssues(): io.reactivex.Single<List<DownloadItem>> =
        printIssueDownloadService.getPersistedIssueIds()
            .flatMapObservable { ids -> io.reactivex.Observable.fromIterable(ids) }
            .flatMapSingle { id -> issueRepository.observeIssueSummary(id) }
            .map { printIssue -> printIssue.sectionToContent() }
            .toList()

    // Builds the main page from the grouped items and adds one inner page per parent.
    private fun buildPage(
        page: Page,
        libraryItems: List<DownloadItem>,
        accessTimes: List<AccessHistory>,
        isNetworkConnected: Boolean
    ): Map<Page, Page.ListState> {
        // Only DownloadedItem entries are kept, grouped by parent, with null as a valid key. The
        // sequence wraps the map's entry set, so the two helpers below can each iterate it.
        val entries = libraryItems
            .mapNotNull { it as? DownloadedItem }
            .groupBy { it.parent }
            .entries
            .asSequence()
        // Built from the same groups as pageData, so each parent card on the main page has a
        // matching inner page key.
        val innerPages = entries.toInnerMap(page, accessTimes)
        val pageData = entries.toPageData(page, accessTimes)
            .sortedByDescending { (it.first.data as? LibraryCardData)?.publicationDate }
        // Filters are computed from the main page's cards only, not from the inner pages.
        val filters = createFilterDataItems(
            pageData.map { it.first },
            isNetworkConnected,
            filterTransformer,
            applyFiltersTransformer
        )
        // The main page entry is combined with the inner page entries into one map, which
        // libraryResult sends to the view.
        return mapOf<Page, Page.ListState>(page to Page.ListState.ListLoaded(pageData, filters)) + innerPages
    }

    /**
     * Groups with exactly one item are skipped, since they appear flat on the main page. A group
     * with a null parent, or whose parent card cannot be built, is dropped.
     */
    private fun Sequence<Map.Entry<ParentReference?, List<DownloadItem>>>.toInnerMap(
        page: Page,
        accessTimes: List<AccessHistory>
    ): Map<Page.InnerPage, Page.ListState.ListLoaded> =
        filter { (_, items) -> items.size != 1 }
            .mapNotNull { (key, value) ->
                val cards = toLibraryCards(value, libraryCardTransformer, accessTimes)
                    .sortedWith(InnerMapCardDataComparator())
                // The inner page key comes from the same createChildKey call that toPageData uses,
                // which links a parent card to its inner page.
                key?.let { toParentCard(it, parentTransformer, cards, accessTimes) }?.let { parentCard ->
                    createChildKey(parentCard, page) to Page.ListState.ListLoaded(cards.map { it to null })
                }
            }
            .toMap()

    /**
     * A parent with two or more items becomes one parent card pointing to its inner page. For
     * example, parent P with three articles yields one card, while parent Q with one article
     * yields that article's card with no inner page.
     */
    private fun Sequence<Map.Entry<ParentReference?, List<DownloadItem>>>.toPageData(
        page: Page,
        accessTimes: List<AccessHistory>
    ): List<Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?>> =
        flatMap { (key, value) ->
            if (key != null && value.size != 1) {
                // Sorted the same way as in toInnerMap; the sorted cards are passed to
                // toParentCard when building the parent card.
                val cards = toLibraryCards(value, libraryCardTransformer, accessTimes)
                    .sortedWith(InnerMapCardDataComparator())
                toParentCard(key, parentTransformer, cards, accessTimes)
                    ?.let { parentCard -> sequenceOf<Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?>>(parentCard to createChildKey(parentCard, page)) }
                    ?: emptySequence()
            } else {
                // Single-item groups and items with no parent appear as flat cards, whatever their
                // count.
                toLibraryCards(value, libraryCardTransformer, accessTimes)
                    .asSequence()
                    .map<PinwheelDataItem<ContentItem>, Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?>> { it to null }
            }
        }.toList()

    /**
     * Compares the string against each SortType's value. Anything else, including an empty string,
     * becomes DOWNLOADED.
     */
    private fun parseSortType(sortType: String): SortType {
        return when (sortType) {
            SortType.NEWEST_FIRST.value -> SortType.NEWEST_FIRST
            SortType.OLDEST_FIRST.value -> SortType.OLDEST_FIRST
            SortType.RECENTLY_SAVED.value -> SortType.RECENTLY_SAVED
            SortType.RECENTLY_VIEWED.value -> SortType.RECENTLY_VIEWED
            else -> SortType.DOWNLOADED
        }
    }

    // Bookmarks take the download state of a matching download in progress or finished download.
    private fun combineBookmarksAndDownloads(
        bookmarks: List<DownloadItem>,
        downloading: List<DownloadItem>,
        downloads: List<DownloadItem>
    ): List<DownloadItem> {
        // An in-progress download takes precedence. If the id is in both lists, the bookmark gets
        // QUEUED, not COMPLETE_SUCCESS.
        val newApiItems = bookmarks.map {
            if (downloading.any { item -> item.id == it.id }) {
                mergeBookmarkWithDownload(
                    it,
                    downloading.first { item -> item.id == it.id },
                    DownloadState.QUEUED
                )
            } else if (downloads.any { item -> item.id == it.id }) {
                mergeBookmarkWithDownload(
                    it,
                    downloads.first { item -> item.id == it.id },
                    DownloadState.COMPLETE_SUCCESS
                )
            } else {
                it
            }
        }
        // distinctBy keeps the first item per id. For example, bookmark A merged with download A
        // stays, the plain download A is dropped, and download B with no bookmark is appended.
        return (newApiItems.asSequence() + downloads.asSequence())
            .distinctBy { it.id }
            .toList()
    }

}
