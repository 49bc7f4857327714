/*
 * Turns each view action into an RxJava stream of results for an MVI loop, dispatching from
 * process to private builders that call the issue repository, the digital and print download
 * services, the download preference store and the connectivity service. Initialize and Retry load
 * the issue, zip ownership, subscription and download state into one Initialize result, and then
 * stream live download states when a download is already running; failures there send a
 * ProblemEvent and end in Offline. Two atomic flags, shared across calls, allow one download of
 * each kind at a time: startDownload claims a flag, trackDownloadStatus sets it, and stopping or
 * ending a stream clears it. Most builders emit an immediate result before the slower work, turn
 * errors into a fallback result, and send analytics events through the courier as side effects.
 */
package com.evtetec.libmagazinedetails.viewmodel.factory

import analytics.MagazineBookmarkedEvent
import app.analytics.magazine.MagazineClosedEvent
import app.analytics.magazine.MagazineDismissedEvent
import app.analytics.magazine.MagazineOpenedEvent
import app.analytics.magazine.MagazineViewedContentEvent
import com.evtetec.ConnectivityService
import com.evtetec.courier.SendingCourier
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.extension.rx.justObservable
import com.evtetec.libmagazinedetails.AlmeTroStrings
import com.evtetec.libmagazinedetails.view.AlmeTroAction
import com.evtetec.libmagazinedetails.viewmodel.model.BookmarkState
import com.evtetec.libmagazinedetails.viewmodel.model.DownloadState
import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.mvi.MviProcessor
import com.evtetec.settings.data.DownloadPreference
import app.content5.ContentItem
import app.content2.DownloadPreferenceStore
import galteno.ProblemEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import app.issue.DownloadService
import app.issue.Issue2 as Issue
import app.issue.IssueRepository
import app.issue.PrintIssueRepository
import app.issue.formatCoverDate
import app.magazine2.MagazineContentFactory
import pinwheel.PinwheelDataItem
import app.magazine.state.AlmeTroAction as MagazineDetailsResult
import java.util.concurrent.atomic.AtomicBoolean
import com.evtetec.model.core.DownloadState as IssueDownloadState

/**
 * Has no state of its own beyond the two download flags, so every call to process builds a new
 * cold stream that does nothing until it is subscribed.
 */
class AlmeTroResultFactory(
    private val courier: SendingCourier,
    private val issueRepository: IssueRepository,
    private val cardTransformer: MagazineContentFactory,
    private val digitalIssueDownloadService: DownloadService,
    private val printIssueDownloadService: PrintIssueRepository,
    private val downloadSettingsRepository: DownloadPreferenceStore,
    private val connectivityService: ConnectivityService
) : MviProcessor<AlmeTroAction, MagazineDetailsResult> {

    /**
     * State Properties
     */
    private val digitalDownloadRequest = AtomicBoolean(false)
    /**
     * Each flag stands for one kind of download: digital uses the first and print uses the second.
     * While a flag is true, startDownload for that kind answers with Unbookmarking and starts
     * nothing.
     */
    private val printDownloadRequest = AtomicBoolean(false)

    /**
     * Result Functions
     */

    private fun bookmarkIssue(issueId: String): Observable<MagazineDetailsResult> =
        issueRepository.addToLibrary(issueId)
            .doOnSubscribe { courier.send(MagazineBookmarkedEvent) }
            .andThen(Observable.just<MagazineDetailsResult>(MagazineDetailsResult.Bookmarked(listOf(issueId))))
            .changeIssueBookmark()

    /**
     * Needs no repository call: the change event already holds the references, and their ids are
     * copied into Bookmarked or NotBookmarked, so removing three references gives NotBookmarked
     * with three ids.
     */
    private fun handleBulkIntent(intent: AlmeTroAction.BookmarkChange): Observable<MagazineDetailsResult> {
         return when(intent.bookmarkChangeEvent){
             is BookmarkUpdate.UpdateBookmark -> MagazineDetailsResult.Bookmarked(intent.bookmarkChangeEvent.references().map { it.id })
             is BookmarkUpdate.RemoveBookmark -> MagazineDetailsResult.NotBookmarked(intent.bookmarkChangeEvent.references().map { it.id })
         }.justObservable()
    }

    /**
     * Shared Functions
     */
    private fun Observable<MagazineDetailsResult>.changeIssueBookmark(): Observable<MagazineDetailsResult> =
        Observable.just<MagazineDetailsResult>(MagazineDetailsResult.Loading)
            .concatWith(this)
            .onErrorReturn { MagazineDetailsResult.Empty }

    /**
     * Downloading is emitted before the service is subscribed. onErrorReturn sits after the
     * concat, so a failure still follows Downloading and yields Idle in place of Bookmarking.
     * Unlike the stop paths, this leaves digitalDownloadRequest as it is.
     */
    private fun deleteDigitalDownload(issueId: String): Observable<MagazineDetailsResult> =
        Observable.just<MagazineDetailsResult>(MagazineDetailsResult.Downloading)
            .concatWith(
                digitalIssueDownloadService.cancelDownload(issueId)
                    .doOnSubscribe { courier.send(MagazineClosedEvent) }
                    .andThen(MagazineDetailsResult.Bookmarking.justObservable())
            )
            .onErrorReturn { MagazineDetailsResult.Idle }

    /**
     * Same shape as the digital delete, but it calls deleteDownload on the print repository;
     * MagazineClosedEvent is sent only when that call is subscribed, after Downloading has gone
     * out.
     */
    private fun deletePrintDownload(issueId: String): Observable<MagazineDetailsResult> =
        Observable.just<MagazineDetailsResult>(MagazineDetailsResult.Downloading)
            .concatWith(
                printIssueDownloadService.deleteDownload(issueId)
                    .doOnSubscribe { courier.send(MagazineClosedEvent) }
                    .andThen(MagazineDetailsResult.Bookmarking.justObservable())
            )
            .onErrorReturn { MagazineDetailsResult.Idle }

    /**
     * Only a digital issue with digital content adds cards here: the features section is always
     * built under key "0", and the entities section follows under key "1" only when entities
     * exist.
     */
    private fun Issue.buildExtraCards(): Sequence<PinwheelDataItem<ContentItem>> {
        // Copies the property into a local so that the null check below lets the compiler treat it
        // as non-null in the else branch.
        val digitalIssue = digitalIssue
        return if (!isDigital() || digitalIssue == null) emptySequence() else {
            var cards = cardTransformer.buildItems("0", digitalIssue.features, AlmeTroStrings.featuresTitle, metadata.flags)
            if (digitalIssue.entities.isNotEmpty()) {
                cards = cards.plus(cardTransformer.buildItems("1", digitalIssue.entities, AlmeTroStrings.entitiesTitle, metadata.flags))
            }
            cards
        }
    }

    /**
     * Maps download progress to view results. This differs from mapDownloadState: paused becomes
     * Unsubscribing here but CAN_BE_DOWNLOADED there, and error becomes NotDownloaded here but
     * ERROR there.
     */
    private fun IssueDownloadState.mapDownloadStateToAction(issueId: String): MagazineDetailsResult =
        when (this) {
            // Queued and running both give Subscribing, so the view cannot tell the two apart from
            // this result.
            IssueDownloadState.QUEUED, IssueDownloadState.INCOMPLETE_EXECUTING -> MagazineDetailsResult.Subscribing
            IssueDownloadState.INCOMPLETE_PAUSED -> MagazineDetailsResult.Unsubscribing
            // The failed download is reported with the issue id, just as a finished one is on the
            // next line.
            IssueDownloadState.COMPLETE_ERROR -> MagazineDetailsResult.NotDownloaded(issueId)
            IssueDownloadState.COMPLETE_SUCCESS -> MagazineDetailsResult.Downloaded(issueId)
        }

    /**
     * Used by Refresh: emits Ready, then one Refresh with the cards rebuilt for the current
     * entitlement; unlike issueInformation it reads no bookmark or download state and starts no
     * tracking.
     */
    private fun fetchDisplayedIssueData(issueId: String): Observable<MagazineDetailsResult> =
        Observable.just<MagazineDetailsResult>(MagazineDetailsResult.Ready)
            .concatWith(
                Single.zip(
                    issueRepository.observeIssue(issueId),
                    fetchEntitlement(),
                    BiFunction<Issue, Boolean, MagazineDetailsResult.Refresh> { issue, entitlement ->
                        issue.buildIssueCards(entitlement)
                            .let(MagazineDetailsResult::Refresh)
                    }).toObservable())

    /**
     * A failed subscription lookup counts as not entitled, so it never fails the zips that use it.
     */
    private fun fetchEntitlement(): Single<Boolean> =
        issueRepository.isSubscribed()
            .onErrorReturn { false }

    /**
     * A failed ownership lookup makes the issue show as NOT_BOOKMARKED instead of failing the zip.
     */
    private fun isBookmarked(issueId: String): Single<Boolean> =
        issueRepository.isOwned(issueId)
            .onErrorReturn { false }

    /**
     * Digital issues read observeDownloadProgress and print issues read observeDownloadState. A
     * source that completes with no state gives CAN_BE_DOWNLOADED, while a source error is not
     * caught here and fails the whole Initialize zip.
     */
    private fun fetchIssueDownloadState(issueId: String, digitalIssue: Boolean): Single<DownloadState> =
        (if (digitalIssue) digitalIssueDownloadService.observeDownloadProgress(issueId) else printIssueDownloadService.observeDownloadState(issueId))
            .map(::mapDownloadState)
            .defaultIfEmpty(DownloadState.CAN_BE_DOWNLOADED)
            .toSingle()

    /**
     * Feeds Initialize.downloadState; only DOWNLOAD_IN_PROGRESS makes trackDownloadStatus follow
     * the download afterwards.
     */
    private fun mapDownloadState(state: IssueDownloadState): DownloadState =
        when (state) {
            IssueDownloadState.QUEUED -> DownloadState.DOWNLOAD_IN_PROGRESS
            IssueDownloadState.INCOMPLETE_EXECUTING -> DownloadState.DOWNLOAD_IN_PROGRESS
            // A paused download is not in progress, so Initialize does not track it and a new
            // start request can claim the flag.
            IssueDownloadState.INCOMPLETE_PAUSED -> DownloadState.CAN_BE_DOWNLOADED
            IssueDownloadState.COMPLETE_ERROR -> DownloadState.ERROR
            IssueDownloadState.COMPLETE_SUCCESS -> DownloadState.DOWNLOAD_COMPLETE
        }

    /**
     * Emits Ready first, then for each issue that observeIssue yields it sends the view event,
     * gathers three lookups into one Initialize, and hands that to trackDownloadStatus.
     */
    private fun issueInformation(issueId: String): Observable<MagazineDetailsResult> =
        Observable.just<MagazineDetailsResult>(MagazineDetailsResult.Ready)
            .concatWith(issueRepository.observeIssue(issueId)
                .flatMapObservable { issue ->
                    issue.sendIssueEvent()
                    // Computed once so that the download-state lookup, the Initialize flag and the
                    // tracking all choose the same service, digital or print.
                    val isDigital = issue.isDigital()
                    // Waits for all three lookups; bookmark and entitlement never fail, so only a
                    // download-state error can fail it here.
                    Single.zip(
                        isBookmarked(issueId),
                        fetchEntitlement(),
                        fetchIssueDownloadState(issueId, isDigital),
                        Function3<Boolean, Boolean, DownloadState, MagazineDetailsResult.Initialize> { isBookmarked, entitlement, downloadState ->
                            buildIssueInformation(issueId, issue, isDigital, isBookmarked, entitlement, downloadState)
                        })
                        .flatMapObservable { result ->
                            trackDownloadStatus(result, issueId, isDigital)
                        }
                }
            )

    /**
     * Only maps the gathered values; for example, bookmarked true and entitled false give
     * BOOKMARKED with a lead card built for a reader who is not entitled.
     */
    private fun buildIssueInformation(issueId: String, issue: Issue, digitalIssue: Boolean, bookmarked: Boolean, entitled: Boolean, downloadState: DownloadState) =
        MagazineDetailsResult.Initialize(
            issueId,
            issue.buildIssueCards(entitled),
            if (bookmarked) BookmarkState.BOOKMARKED else BookmarkState.NOT_BOOKMARKED,
            downloadState,
            digitalIssue
        )

    /**
     * Results emitted before the error, such as Ready, stay delivered; the error is reported once
     * as a ProblemEvent and the stream then ends with a single Offline.
     */
    private fun serviceErrorHandling(loadDataService: Observable<MagazineDetailsResult>): Observable<MagazineDetailsResult> =
        loadDataService.doOnError { courier.send(ProblemEvent(it)) }
            .onErrorResumeNext(Observable.just<MagazineDetailsResult>(MagazineDetailsResult.Offline))

    /**
     * compareAndSet claims the flag atomically, so of two quick taps only the first starts
     * anything. The flag is released by doOnTerminate when the download stream ends and by
     * doFinally on completion, error or disposal of the whole stream. Errors from
     * getDownloadPreference are not caught here and reach the caller.
     */
    private fun startDownload(isDigital: Boolean, issueId: String, ignoreMobileDataSettings: Boolean): Observable<MagazineDetailsResult> =
        (if (isDigital) digitalDownloadRequest else printDownloadRequest).let { downloadRequest ->
            // A download of this kind is already running
            if (!downloadRequest.compareAndSet(false, true)) {
                // This branch never touches the flag, which stays held by the request that is
                // already running.
                Observable.just<MagazineDetailsResult>(MagazineDetailsResult.Unbookmarking)
            } else {
                (if (ignoreMobileDataSettings) Single.just(DownloadPreference.ALWAYS_ALLOW) else downloadSettingsRepository.getDownloadPreference())
                    .toObservable()
                    .flatMap {
                        // Check Connectivity
                        if (it != DownloadPreference.ALWAYS_ALLOW && connectivityService.isOnMobileData) {
                            // Any preference other than ALWAYS_ALLOW on mobile data yields a
                            // warning, and the flag is cleared when this stream ends so the
                            // request can be repeated.
                            Observable.just<MagazineDetailsResult>(MagazineDetailsResult.Deleting)
                        } else {
                            (if (isDigital) {
                                // Digital downloads start first and only then stream their states
                                // from getDownloadState.
                                digitalIssueDownloadService.startDownload(issueId).andThen(digitalIssueDownloadService.getDownloadState(issueId))
                            } else {
                                // The print start call emits its states directly, with no separate
                                // state query.
                                printIssueDownloadService.startDownload(issueId)
                            }).map { state -> state.mapDownloadStateToAction(issueId) }
                                .doOnSubscribe {
                                    // Sent only when the download itself is subscribed, so neither
                                    // the duplicate nor the mobile-data branch sends it.
                                    courier.send(MagazineOpenedEvent)
                                }
                                .doOnTerminate {
                                    // Frees the flag as soon as the download stream ends, before
                                    // the outer doFinally also runs.
                                    downloadRequest.set(false)
                                }
                                .onErrorReturn {
                                    // Any error from the start or state calls ends the stream with
                                    // NotDownloaded for this issue instead of an error.
                                    MagazineDetailsResult.NotDownloaded(issueId)
                                }
                        }
                    }
                    .doFinally { downloadRequest.set(false) }
            }
        }

    /**
     * Cancelling emits Unsubscribing and frees digitalDownloadRequest on completion or error, so a
     * new start is allowed even if the cancel fails, which yields Subscribing.
     */
    private fun stopDigitalDownload(issueId: String): Observable<MagazineDetailsResult> =
        digitalIssueDownloadService.cancelDownload(issueId)
            .andThen(Observable.just<MagazineDetailsResult>(MagazineDetailsResult.Unsubscribing))
            .doOnTerminate { digitalDownloadRequest.set(false) }
            .onErrorReturn { MagazineDetailsResult.Subscribing }

    /**
     * The print path stops through cancelDownload but still reports Unsubscribing, as the digital
     * path does.
     */
    private fun stopPrintDownload(issueId: String): Observable<MagazineDetailsResult> =
        printIssueDownloadService.cancelDownload(issueId)
            .andThen(Observable.just<MagazineDetailsResult>(MagazineDetailsResult.Unsubscribing))
            .doOnTerminate { printDownloadRequest.set(false) }
            .onErrorReturn { MagazineDetailsResult.Subscribing }

    /**
     * Initialize is always emitted first. If it shows a download in progress, the flag is set so a
     * new start request is dismissed, and the result is followed by results for the states
     * getDownloadState emits.
     */
    private fun trackDownloadStatus(result: MagazineDetailsResult.Initialize, issueId: String, digitalIssue: Boolean): Observable<MagazineDetailsResult> =
        Observable.just<MagazineDetailsResult>(result)
            .concatWith((if (result.downloadState == DownloadState.DOWNLOAD_IN_PROGRESS) {
                // For example, an issue whose state is DOWNLOAD_COMPLETE gets only Initialize,
                // while one in progress also streams states until the service stops.
                if (digitalIssue) {
                    // Uses set rather than compareAndSet because the download is already running;
                    // it marks that download as owned so that new start requests are turned away.
                    digitalDownloadRequest.set(true)
                    // States are mapped with the same rules as in startDownload, so the view sees
                    // one result vocabulary on both paths.
                    digitalIssueDownloadService.getDownloadState(issueId)
                        .map<MagazineDetailsResult> { it.mapDownloadStateToAction(issueId) }
                        .doFinally { digitalDownloadRequest.set(false) }
                } else {
                    // Same as the digital branch, guarding print start requests while this
                    // tracking stream lives.
                    printDownloadRequest.set(true)
                    // doFinally below also frees the flag when the screen disposes the stream
                    // early.
                    printIssueDownloadService.getDownloadState(issueId)
                        .map<MagazineDetailsResult> { it.mapDownloadStateToAction(issueId) }
                        .doFinally { printDownloadRequest.set(false) }
                }
            } else {
                // Nothing follows Initialize when no download is in progress, and the flags are
                // left untouched.
                Observable.empty<MagazineDetailsResult>()
            }))

    /**
     * Runs inside flatMapObservable before the lookups, so the event is sent for each issue
     * emitted even if a later lookup fails.
     */
    private fun Issue.sendIssueEvent() {
        // The content type is the fixed "issue", and the date passes through formatCoverDate.
        courier.send(MagazineViewedContentEvent("issue", coverDate.formatCoverDate()))
    }

    /**
     * The lead item comes first when buildLeadItem yields one, then any extra cards; a digital
     * issue with entities gives lead, feature cards and entity cards, in that order.
     */
    private fun Issue.buildIssueCards(entitlements: Boolean): List<PinwheelDataItem<ContentItem>> =
        cardTransformer.buildLeadItem(this, entitlements).singleOrEmptySequence
            .plus(buildExtraCards())
            .toList()

    /**
     * changeIssueBookmark emits Loading before this stream is subscribed, so
     * MagazineDismissedEvent fires after Loading, and a removal error replaces NotBookmarked with
     * Empty.
     */
    private fun unBookmarkIssue(issueId: String): Observable<MagazineDetailsResult> =
        issueRepository.removeIssue(issueId)
            .doOnSubscribe { courier.send(MagazineDismissedEvent) }
            .andThen(Observable.just<MagazineDetailsResult>(MagazineDetailsResult.NotBookmarked(listOf(issueId))))
            .changeIssueBookmark()

    /**
     * Used for Cancel; once saved, later downloads pass the mobile-data check in startDownload
     * even when ignoreMobileDataSettings is false.
     */
    private fun updateDownloadSettingsToAlwaysAllow(): Observable<MagazineDetailsResult> =
        downloadSettingsRepository.saveDownloadPreference(DownloadPreference.ALWAYS_ALLOW)
            .toObservable()

    /**
     * Mvi Processor
     */
    override fun process(intent: AlmeTroAction): Observable<MagazineDetailsResult> =
        when (intent) {
            is AlmeTroAction.Initialize -> serviceErrorHandling(issueInformation(intent.issueId))
            is AlmeTroAction.Resume -> Observable.just(MagazineDetailsResult.Pending)
            is AlmeTroAction.OpenArticleViewer -> Observable.just(MagazineDetailsResult.OpenArticleViewer(intent.data))
            is AlmeTroAction.SaveScrollState -> Observable.just(MagazineDetailsResult.SaveScrollState(intent.scrollState))
            is AlmeTroAction.Bookmark -> bookmarkIssue(intent.issueId)
            is AlmeTroAction.UnBookmark -> unBookmarkIssue(intent.issueId)
            is AlmeTroAction.DownloadDigital -> startDownload(true, intent.issueId, intent.ignoreMobileDataSettings)
            is AlmeTroAction.DownloadPrintReplica -> startDownload(false, intent.issueId, intent.ignoreMobileDataSettings)
            is AlmeTroAction.StopDigitalDownload -> stopDigitalDownload(intent.issueId)
            is AlmeTroAction.StopPrintReplicaDownload -> stopPrintDownload(intent.issueId)
            is AlmeTroAction.DeleteDigitalDownload -> deleteDigitalDownload(intent.issueId)
            is AlmeTroAction.DeletePrintReplicaDownload -> deletePrintDownload(intent.issueId)
            is AlmeTroAction.Pause -> Observable.just(MagazineDetailsResult.Completed)
            is AlmeTroAction.Cancel -> updateDownloadSettingsToAlwaysAllow()
            is AlmeTroAction.Dismiss -> Observable.just(MagazineDetailsResult.Unbookmarking)
            is AlmeTroAction.Share -> Observable.just(MagazineDetailsResult.Share(intent.title, intent.shareUrl, intent.contentId))
            is AlmeTroAction.NavigateBack -> Observable.just(MagazineDetailsResult.Restorable())
            is AlmeTroAction.Refresh -> serviceErrorHandling(fetchDisplayedIssueData(intent.issueId))
            is AlmeTroAction.BookmarkChange -> handleBulkIntent(intent)
            is AlmeTroAction.Retry -> serviceErrorHandling(issueInformation(intent.issueId))
        }
}
