/*
 * Turns each MagazineFeedAction into an Observable of MagazineFeedResult. Initialize and Refresh
 * load the feed and then look up the issue, its download state and whether any entitlement exists.
 * They emit Loading, then Initialized, and, if a download is already running, they keep watching
 * it until it ends. Download, delete and pause actions check whether the issue is print or digital
 * and call the matching download service. Two AtomicBoolean flags, one per kind, are shared by the
 * download, pause and initialize paths, and a new download of a kind is not started while its flag
 * is set.
 */
package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.courier.Courier
import com.evtetec.entitlement.EntitlementRepository
import com.evtetec.extension.rx.toObservable
import com.evtetec.feed.transformer.MagazineFeedCardTransformer
import com.evtetec.magazinefeed.service.MagazineFeedRepository
import com.evtetec.magazinefeed.service.MagazineFeedResponse
import com.evtetec.magazinefeed.viewmodel.model.DownloadState
import com.evtetec.magazinefeed.viewmodel.model.IssueType
import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedAction
import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedResult
import com.evtetec.model.core.DownloadState as CoreDownloadState
import com.evtetec.model.issue.DigitalIssueDownloadService
import com.evtetec.api.unison.raw.issue.Issue
import com.evtetec.model.issue.IssueRepository
import com.evtetec.model.issue.PrintIssueDownloadService
import com.evtetec.mvi.Processor
import com.evtetec.telx.event.ErrorEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Maybe
import java.util.concurrent.atomic.AtomicBoolean

class MagazineFeedResultFactory(
    private val courier: Courier,
    private val magazineFeedRepository: MagazineFeedRepository,
    private val magazineFeedCardTransformer: MagazineFeedCardTransformer,
    private val entitlementRepository: EntitlementRepository<*>,
    private val digitalIssueDownloadService: DigitalIssueDownloadService,
    private val printIssueDownloadService: PrintIssueDownloadService,
    private val issueRepository: IssueRepository
) : Processor<MagazineFeedAction, MagazineFeedResult> {
    // Keep a second download of the same kind from starting while one is running.
    private val digitalDownloadInProgress = AtomicBoolean(false)
    private val printDownloadInProgress = AtomicBoolean(false)

    /**
     * Each action maps to one stream. Only the Initialize, Refresh and LoadPage branches turn
     * errors into ServiceError, while the other branches handle failures in their own helpers or
     * pass them on. Actions that only carry data, such as ScrollStateChanged or OpenPaywall, are
     * echoed back at once as the matching result.
     */
    override fun process(action: MagazineFeedAction): Observable<MagazineFeedResult> = when (action) {
        is MagazineFeedAction.Initialize,
        is MagazineFeedAction.Refresh -> buildInitialize().serviceErrorHandling()

        is MagazineFeedAction.Reinitialize ->
            Observable.just(MagazineFeedResult.Reinitialize)

        is MagazineFeedAction.ScrollStateChanged ->
            Observable.just(MagazineFeedResult.UpdateScrollState(action.scrollState))

        is MagazineFeedAction.LoadPage ->
            buildLoadPage().serviceErrorHandling()

        is MagazineFeedAction.OpenAlmeTro ->
            Observable.just(MagazineFeedResult.OpenAlmeTro(action.data))

        is MagazineFeedAction.OpenArticleViewer ->
            Observable.just(MagazineFeedResult.OpenArticleViewer(action.data))

        is MagazineFeedAction.NoOp ->
            Observable.just(MagazineFeedResult.DoNothing)

        is MagazineFeedAction.DownloadIssue ->
            downloadIssue(action.id)

        is MagazineFeedAction.DeleteIssue ->
            deleteIssue(action.id)

        is MagazineFeedAction.DownloadProgress ->
            getDownloadProgress(action.id)

        is MagazineFeedAction.OpenSyteTo ->
            Observable.just(MagazineFeedResult.OpenSyteTo)

        is MagazineFeedAction.OpenPaywall ->
            Observable.just(MagazineFeedResult.OpenPaywall(action.id))

        is MagazineFeedAction.ReturnFromPaywall ->
            Observable.just(MagazineFeedResult.ReturnFromPaywall)
    }

    /**
     * Emits Loading first on subscription, then whatever requestInitializeResultElements builds
     * from the feed response. The issue id comes from the response's primary card and falls back
     * through orEmpty when the card or its id is null.
     */
    private fun buildInitialize(): Observable<MagazineFeedResult> =
        magazineFeedRepository.getMagazineFeed().flatMapObservable {
            requestInitializeResultElements(it.card?.id.orEmpty(), it)
        }.startWith(MagazineFeedResult.Loading)

    /**
     * LoadPage fetches nothing and always emits a LoadPage result with an empty list.
     */
    private fun buildLoadPage(): Observable<MagazineFeedResult> =
        Observable.just(MagazineFeedResult.LoadPage(emptyList()))

    /**
     * Looks the issue up first so the delete goes to the print or the digital service. A failed
     * lookup is not caught here, so it ends the stream with that error.
     */
    private fun deleteIssue(id: String): Observable<MagazineFeedResult> =
        issueRepository.getIssue(id).flatMapObservable {
            if (it.isPrint) {
                deletePrintIssue(id)
            } else {
                deleteDigitalIssue(id)
            }
        }

    /**
     * Uses the same print-or-digital routing as deleteIssue, applied to starting a download.
     */
    private fun downloadIssue(id: String): Observable<MagazineFeedResult> =
        issueRepository.getIssue(id).flatMapObservable {
            if (it.isPrint) {
                downloadPrintIssue(id)
            } else {
                downloadDigitalIssue(id)
            }
        }

    /**
     * compareAndSet checks and claims the flag in one step, so a request that arrives while a
     * digital download runs gets an empty stream and is dropped. doOnTerminate sits before
     * onErrorReturn, so the flag clears when the service completes or errors, and the error then
     * becomes NotDownloaded(id). Each emitted state goes through toResult; for example, QUEUED
     * gives DownloadProcessing.
     */
    private fun downloadDigitalIssue(id: String): Observable<MagazineFeedResult> = if (!digitalDownloadInProgress.compareAndSet(false, true)) {
        Observable.empty()
    } else {
        digitalIssueDownloadService.download(id)
            .map { toResult(it, id) }
            .doOnTerminate(io.reactivex.functions.Action { digitalDownloadInProgress.set(false) })
            .onErrorReturn { MagazineFeedResult.NotDownloaded(id) }
    }

    /**
     * The print version of downloadDigitalIssue has its own flag, so a print download and a
     * digital download can run at the same time.
     */
    private fun downloadPrintIssue(id: String): Observable<MagazineFeedResult> = if (!printDownloadInProgress.compareAndSet(false, true)) {
        Observable.empty()
    } else {
        printIssueDownloadService.download(id)
            .map { toResult(it, id) }
            .doOnTerminate(io.reactivex.functions.Action { printDownloadInProgress.set(false) })
            .onErrorReturn { MagazineFeedResult.NotDownloaded(id) }
    }

    /**
     * Pauses the download whose kind's flag is set, checking the digital flag first, so if both
     * flags are set only the digital download is paused. A successful pause emits CanBeDownloaded,
     * and a failed pause emits DownloadProcessing; both clear the flag first. With neither flag
     * set, nothing is emitted.
     */
    private fun getDownloadProgress(id: String): Observable<MagazineFeedResult> = when {
        digitalDownloadInProgress.get() -> digitalIssueDownloadService.pause(id)
            .andThen(Observable.just(MagazineFeedResult.CanBeDownloaded))
            .doOnTerminate(io.reactivex.functions.Action { digitalDownloadInProgress.set(false) })
            .onErrorReturn(ErrorToDigitalDownloadProcessing)

        printDownloadInProgress.get() -> printIssueDownloadService.pause(id)
            .andThen(Observable.just(MagazineFeedResult.CanBeDownloaded))
            .doOnTerminate(io.reactivex.functions.Action { printDownloadInProgress.set(false) })
            .onErrorReturn(ErrorToPrintDownloadProcessing)

        else -> Observable.empty()
    }

    /**
     * Builds the result from three lookups that fall back instead of failing. A failed issue
     * lookup gives UNKNOWN, a failed status lookup gives DownloadState.UNKNOWN, and a failed
     * entitlement read gives false. Only the first entitlement list is read, and any non-empty
     * list counts as a purchase. The zipper returns an Observable, so ObservablePassThrough
     * flattens the Single of that Observable.
     */
    private fun requestInitializeResultElements(id: String, response: MagazineFeedResponse): Observable<MagazineFeedResult> =
        issueRepository.getIssue(id)
            .map(::issueType)
            .onErrorResumeNext(ErrorToUnknownIssueType)
            .flatMap { issueType ->
                getDownloadStatus(id, issueType).onErrorResumeNext(Single.just(DownloadState.UNKNOWN)).map { it to issueType }
            }
            .zipWith(
                entitlementRepository.entitlements().firstOrError().map { it.isNotEmpty() }.onErrorResumeNext(Single.just(false)),
                { (downloadState, issueType), hasPurchase ->
                    buildInitializeResult(response, downloadState, hasPurchase, id, issueType)
                }
            )
            .flatMapObservable(ObservablePassThrough)

    /**
     * Anything not digital is treated as print, so UNKNOWN only comes from the error fallback.
     */
    private fun issueType(issue: Issue): IssueType =
        if (issue.isDigital()) IssueType.DIGITAL else IssueType.PRINT

    /**
     * An UNKNOWN type skips both services and reports an UNKNOWN state.
     */
    private fun getDownloadStatus(id: String, issueType: IssueType) = when (issueType) {
        IssueType.DIGITAL -> digitalIssueDownloadService.status(id).mapDownloadStatus()
        IssueType.PRINT -> printIssueDownloadService.status(id).mapDownloadStatus()
        IssueType.UNKNOWN -> Single.just(DownloadState.UNKNOWN)
    }

    /**
     * A status lookup that completes without a value is reported as CAN_BE_DOWNLOADED.
     */
    private fun Maybe<CoreDownloadState>.mapDownloadStatus(): Single<DownloadState> =
        map { it.toDownloadState() }.defaultIfEmpty(DownloadState.CAN_BE_DOWNLOADED).toSingle()

    private fun buildInitializeResult(
        response: MagazineFeedResponse,
        downloadState: DownloadState,
        hasPurchase: Boolean,
        id: String,
        issueType: IssueType
    ): Observable<MagazineFeedResult> {
        // The primary card is transformed only when its primaryText is not blank; otherwise
        // initializationState stays null.
        val initializationState = response.card?.primaryText
            ?.takeIf(String::isNotBlank)
            ?.run { magazineFeedCardTransformer.transformPrimaryCard(response.card, hasPurchase) }

        // Cards that the transformer maps to null are dropped instead of failing the feed.
        val cards = response.cards
            .mapNotNull { magazineFeedCardTransformer.transform(it) }

        // Initialized is emitted before any download observation, so it always comes ahead of
        // DownloadComplete.
        return MagazineFeedResult.Initialized(initializationState, cards, downloadState, hasPurchase, issueType)
            .toObservable()
            .concatWith(buildDownloadResult(downloadState, id, issueType))
    }

    /**
     * Only a download already in progress for a known type is followed; any other state adds
     * nothing after Initialized.
     */
    private fun buildDownloadResult(
        downloadState: DownloadState,
        id: String,
        issueType: IssueType
    ): Observable<MagazineFeedResult> =
        if (downloadState == DownloadState.DOWNLOAD_IN_PROGRESS && issueType != IssueType.UNKNOWN) {
            // A download already running when the feed loads sets its kind's flag. New requests of
            // that kind then emit nothing until the lambda clears the flag when observing ends.
            if (issueType.isDigital()) {
                digitalDownloadInProgress.set(true)
                // doFinally clears the flag on completion, error or disposal, and each emitted
                // item becomes DownloadComplete(id).
                digitalIssueDownloadService.observeDownload(id)
                    .map { MagazineFeedResult.DownloadComplete(id) }
                    .doFinally(io.reactivex.functions.Action { digitalDownloadInProgress.set(false) })
            } else {
                printDownloadInProgress.set(true)
                printIssueDownloadService.observeDownload(id)
                    .map { MagazineFeedResult.DownloadComplete(id) }
                    .doFinally(io.reactivex.functions.Action { printDownloadInProgress.set(false) })
            }
        } else {
            Observable.empty()
        }

    /**
     * The error goes to the courier as an ErrorEvent before it is replaced, so the stream ends
     * with one ServiceError instead of failing.
     */
    private fun Observable<MagazineFeedResult>.serviceErrorHandling(): Observable<MagazineFeedResult> =
        doOnError { error: Throwable -> courier.send(ErrorEvent(error)) }
            .onErrorResumeNext(Observable.just(MagazineFeedResult.ServiceError))

    /**
     * DeleteInProgress is emitted before the delete runs. A failure therefore yields
     * DeleteInProgress and then DownloadDeleteFailed, while success yields DeleteInProgress and
     * then DownloadDeleted.
     */
    private fun deleteDigitalIssue(id: String): Observable<MagazineFeedResult> = Observable.just(MagazineFeedResult.DeleteInProgress)
        .concatWith(
            digitalIssueDownloadService.delete(id)
                .andThen(Observable.just(MagazineFeedResult.DownloadDeleted))
        )
        .onErrorReturn(ErrorToDeleteFailed)

    /**
     * The print version of deleteDigitalIssue maps errors to the same DownloadDeleteFailed result.
     */
    private fun deletePrintIssue(id: String): Observable<MagazineFeedResult> = Observable.just(MagazineFeedResult.DeleteInProgress)
        .concatWith(
            printIssueDownloadService.delete(id)
                .andThen(Observable.just(MagazineFeedResult.DownloadDeleted))
        )
        .onErrorReturn(ErrorToPrintDeleteFailed)

    /**
     * Used for the state reported at initialize. QUEUED and INCOMPLETE_EXECUTING both count as in
     * progress, and a paused download counts as CAN_BE_DOWNLOADED.
     */
    private fun CoreDownloadState.toDownloadState() = when (this) {
        CoreDownloadState.QUEUED -> DownloadState.DOWNLOAD_IN_PROGRESS
        CoreDownloadState.INCOMPLETE_EXECUTING -> DownloadState.DOWNLOAD_IN_PROGRESS
        CoreDownloadState.COMPLETE_SUCCESS -> DownloadState.DOWNLOAD_COMPLETE
        CoreDownloadState.COMPLETE_ERROR -> DownloadState.ERROR
        CoreDownloadState.INCOMPLETE_PAUSED -> DownloadState.CAN_BE_DOWNLOADED
    }

    private fun toResult(
        downloadState: CoreDownloadState,
        id: String
    ) = when (downloadState) {
        CoreDownloadState.QUEUED -> MagazineFeedResult.DownloadProcessing
        CoreDownloadState.INCOMPLETE_EXECUTING -> MagazineFeedResult.DownloadProcessing
        CoreDownloadState.COMPLETE_ERROR -> MagazineFeedResult.NotDownloaded(id)
        CoreDownloadState.COMPLETE_SUCCESS -> MagazineFeedResult.DownloadComplete(id)
        CoreDownloadState.INCOMPLETE_PAUSED -> MagazineFeedResult.CanBeDownloaded
    }

    private fun IssueType.isDigital() = this == IssueType.DIGITAL
}
