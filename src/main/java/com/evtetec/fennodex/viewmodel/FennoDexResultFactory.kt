package com.evtetec.fennodex.viewmodel

import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager
import com.evtetec.ConnectivityService
import com.evtetec.courier.SendingCourier
import com.evtetec.extension.rx.justFlowable
import com.evtetec.extension.rx.justSingle
import com.evtetec.extension.rx.toSingleOptional
import com.evtetec.extensions.getSdkVersion
import com.evtetec.helper.activity.AndroidPermission
import com.evtetec.fennodex.enums.BookmarkLoadingState
import com.evtetec.fennodex.enums.BookmarkState
import com.evtetec.fennodex.enums.FennoDexErrorType
import com.evtetec.fennodex.enums.FennoDexToastType
import com.evtetec.fennodex.enums.ReaderUiState
import com.evtetec.fennodex.enums.BradaRoToggleMode
import com.evtetec.fennodex.view.FennoDexAction
import com.evtetec.model.core.ContentIdentifier
import com.evtetec.model.core.ProgressValue
import com.evtetec.model.issue.FennoDexOrientation
import com.evtetec.mvi.MviProcessor
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import app.issue.Issue2 as Issue
import app.issue.IssueRepository
import app.issue.FennoDexConfiguration
import app.issue.PrintIssue
import app.issue.PrintIssueRepository
import optional.Optional
import app.permission.IssuePermission
import ui.prefs.OverflowMenuPreferences
import app.progress.ProgressRepository
import retrofit2.HttpException
import app.bradaro.model.IssueActionSource
import app.bradaro.model.toIssueCard
import app.bradaro.model.OverflowMenuFactory
import issues.IssueShareLinkSource
import app.fennodex.telemetry.FennoDexClosedEvent
import app.fennodex.telemetry.FennoDexContentViewEvent
import app.fennodex.telemetry.FennoDexContext
import app.fennodex.telemetry.FennoDexErrorEvent
import app.fennodex.telemetry.FennoDexOpenedEvent
import app.fennodex.telemetry.FennoDexPageTurnedEvent
import app.fennodex.telemetry.FennoDexShareEvent
import app.fennodex.telemetry.FennoDexZoomEvent
import app.fennodex.telemetry.ToggleBradaRoFennoDexEvent
import app.fennodex.telemetry.ToggleDisplayCutoutsFennoDexEvent
import app.fennodex.telemetry.ViewerPageModeAction
import telemetry.ViewerPageModeEvent
import util.castOrNullOf
import java.util.concurrent.atomic.AtomicBoolean
import com.evtetec.model.core.DownloadState as ModelDownloadState

/**
 * This class handles the operations to execute when an FennoDexAction is received.
 * These actions can interact with managers or send analytics.
 *
 */
class FennoDexResultFactory(
    private val issueRepository: IssueRepository,
    private val bookmarkRepository: IssueActionSource,
    private val progressRepository: ProgressRepository,
    private val overflowMenuPreferenceRepository: OverflowMenuPreferences,
    private val supportPageRepository: IssueShareLinkSource,
    private val downloadService: PrintIssueRepository,
    private val connectivityService: ConnectivityService,
    private val accessibilityManager: AccessibilityManager,
    private val fennoDexConfiguration: FennoDexConfiguration,
    internal val courier: SendingCourier,
    internal val fennoDexContextBuilder: FennoDexContext.Builder,
    private val fennoDexMenuItemBuilder: OverflowMenuFactory,
    private val backgroundScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler,
    private val originType: String?,
    private val originId: String?
) : MviProcessor<FennoDexAction, FennoDexIntent> {

    /**
     * Guards against starting a second download while one is running. download sets it, and it is
     * cleared when that download stream terminates, when a cancel terminates, or when a download
     * followed at initialization completes.
     */
    private val downloadInFlight = AtomicBoolean(false)

    /**
     * Tap coordinates are passed through to the resulting ToggleMode intent. The explicit
     * BradaRoToggleMode action has no tap, so it uses 0, 0.
     */
    internal data class ToggleMode(
        val tapX: Int,
        val tapY: Int,
        val from: BradaRoToggleMode
    )

    /**
     * processes a FennoDexAction intent. Each action is mapped to a method that returns an Observable<FennoDexIntent>.
     */
    override fun process(intent: FennoDexAction): Observable<FennoDexIntent> =
        when (intent) {
            is FennoDexAction.Initialize -> openMagazine(intent)
            is FennoDexAction.Retry -> retryIssueRequest()
            is FennoDexAction.Play -> showPlayer()
            is FennoDexAction.Undo -> handleBradaRoOption()
            is FennoDexAction.Unbookmark -> handleReadFullPageOption()
            is FennoDexAction.Load -> back()
            is FennoDexAction.Resume -> permissionDeny()
            is FennoDexAction.Pause -> fullscreenEntered()
            is FennoDexAction.Finish -> issueTapped()
            is FennoDexAction.Hide -> backgroundClicked()
            is FennoDexAction.DownloadIssue -> download(intent.issueId)
            is FennoDexAction.StopDownload -> stopDownload(intent.issueId)
            is FennoDexAction.RemoveIssue -> removeDownload(intent.issueId)
            is FennoDexAction.AddBookmark -> addToFavorites(intent.issueId)
            is FennoDexAction.RemoveBookmark -> removeFromFavorites(intent.issueId)
            is FennoDexAction.SelectedPage -> selectedPage(intent.selectedPage)
            is FennoDexAction.OnPageChanged -> pageChanged(intent.position)
            is FennoDexAction.Skip -> showTableOfContents()
            is FennoDexAction.Next -> showLoadingThenDefault()
            is FennoDexAction.Help -> bookmarkClicked()
            is FennoDexAction.ShowOverflowDialog -> showOverflowDialogResult(intent.issueId, intent.verticalReader)
            is FennoDexAction.CloseDialog -> dismissOverflowDialog()
            is FennoDexAction.Open -> settingsClicked()
            is FennoDexAction.Share -> overflowDismissed()
            is FennoDexAction.SaveProgress -> updatePageProgress(intent)
            is FennoDexAction.ReportIssue -> reportIssue(intent.issueId, intent.title, intent.pageNumber, intent.panelNumber)
            is FennoDexAction.IssueDetails -> handleDeepLink(intent.uri)
            is FennoDexAction.Toggle -> handleDisplayCutoutsToggle()
            is FennoDexAction.CloseOverflow -> closeOverflow()
            is FennoDexAction.PageDoubleTap -> handleBradaRoToggle(ToggleMode(intent.pageX, intent.pageY, BradaRoToggleMode.DOUBLE_TAP))
            is FennoDexAction.Refresh -> openMagazine(FennoDexAction.Initialize(intent.issueId))
            is FennoDexAction.ReinitializeFromPaywall -> openMagazine(FennoDexAction.Initialize(intent.issueId), true)
            is FennoDexAction.BradaRoToggleMode -> handleBradaRoToggle(ToggleMode(0, 0, intent.from))
            is FennoDexAction.CloseReader -> closeReader()
        }

    /**
     * Sets up issue viewer and updates analytics.
     *
     * @param intent the intent to show the issue
     * @param fromPaywall whether the issue is reopened after the paywall
     */
    private fun openMagazine(intent: FennoDexAction.Initialize, fromPaywall: Boolean = false): Observable<FennoDexIntent> =
        showMagazineResult(intent, fromPaywall)

    /**
     * Starts the viewer, loads the issue, maps failures and reports the page view.
     *
     * @param intent the intent to show the issue
     * @param fromPaywall whether the issue is reopened after the paywall
     */
    private fun showMagazineResult(intent: FennoDexAction.Initialize, fromPaywall: Boolean): Observable<FennoDexIntent> =
        Observable.just<FennoDexIntent>(FennoDexIntent.ViewerStarted)
            .concatWith(showIssueResult(intent))
            .onErrorResumeNext { throwable: Throwable -> handleError(throwable, intent, fromPaywall) }
            .doOnNext { reportPageView(intent, it) }

    /**
     * Loads everything the viewer needs for the issue and builds the initial result.
     *
     * @param intent the intent to show the issue
     */
    private fun showIssueResult(intent: FennoDexAction.Initialize): Observable<FennoDexIntent> {
        // The argument order must match the parameter order of the function from
        // createInitializeResultFactory. observeProgress supplies the IssuePermission parameter
        // and isSubscribed supplies userEntitled.
        val issueId = intent.issueId
        // Any failing source fails the whole zip and reaches handleError, including the
        // ForbiddenAccessException thrown by the factory function. The zipped value is itself an
        // Observable, so flatMapObservable flattens it.
        return Single.zip(
            viewerMode(),
            issueRepository.observeIssueSummary(issueId),
            isBookmarked(issueId),
            issueRepository.isSubscribed(),
            issueRepository.observeProgress(issueId),
            downloadService.observeDownloadState(issueId).toSingleOptional(),
            issueProgress(issueId),
            accessibilityManager.isEnabled.justSingle(),
            observeFeatureEnabled(),
            createInitializeResultFactory(issueId)
        ).flatMapObservable { it }
    }

    /**
     * Updates the viewer context and sends a content view event once the issue
     * has been initialized or has failed to load.
     *
     * @param [result] the resulting intent from fetching the magazine.
     */
    private fun reportPageView(intent: FennoDexAction.Initialize, result: FennoDexIntent) {
        // Only the initial state and error states are reported. ViewerStarted and the later
        // Download updates are skipped. doOnNext sits after onErrorResumeNext, so error states
        // produced by handleError are reported too.
        if (result !is FennoDexIntent.Initialize && result !is FennoDexIntent.ErrorState) {
            return
        }
        // This is null for an error state, so orientation, reading mode, page number and page
        // count are all sent as null.
        val initialized = result as? FennoDexIntent.Initialize

        fennoDexContextBuilder
            .setIssueOrientation(
                initialized?.let { fennoDexConfiguration.verticalScrollingEnabled }?.let {
                    // Without an initialized issue, the orientation stays null.
                    if (it) FennoDexOrientation.VERTICAL
                    else FennoDexOrientation.HORIZONTAL
                }
            )
            .setReadingMode(initialized?.mode)
        // The reported page is 1-based. A pageIndex of 0 is sent as page 1.
        courier.send(
            FennoDexContentViewEvent(
                contentId = intent.issueId,
                currentPageNumber = initialized?.let { it.pageIndex + 1 },
                pageNumberTotal = initialized?.pages?.size
            )
        )
    }

    /**
     * Maps an error raised while opening the issue. Forbidden errors outside of the
     * paywall flow are resolved from the issue's permission, others show an error state.
     *
     * @param throwable the exception that occurred.
     * @param intent the intent to show the issue
     * @param fromPaywall whether the issue is reopened after the paywall
     */
    private fun handleError(throwable: Throwable, intent: FennoDexAction.Initialize, fromPaywall: Boolean): Observable<out FennoDexIntent> =
        when {
            // A forbidden error is either an HTTP 403 or the ForbiddenAccessException thrown
            // during initialization. When the issue is reopened after the paywall, it falls
            // through to the plain issue error state instead.
            isForbiddenError(throwable) && !fromPaywall -> issueRepository
                .observeProgress(intent.issueId)
                .toObservable()
                .flatMap { HandleErrorMapper(intent)(it) }
            else -> Observable.just(
                FennoDexIntent.ErrorState(
                    FennoDexErrorType.ISSUE,
                    intent.issueId
                )
            )
        }

    /**
     * Executes when a deeplink should be opened.
     *
     * @param uri URI to handle
     * @return FennoDexIntent.IssueDetails
     */
    private fun handleDeepLink(uri: Uri): Observable<FennoDexIntent> {
        // The event is sent when the action is processed, before the returned Observable is
        // subscribed.
        courier.send(ViewerPageModeEvent(ViewerPageModeAction.ReaderModeDefaultAction))
        return Observable.just(FennoDexIntent.IssueDetails(uri))
    }

    /**
     * Shows the issue's table of contents.
     *
     * @return FennoDexIntent.ShareClicked followed by FennoDexIntent.ToastHidden
     */
    private fun showTableOfContents(): Observable<FennoDexIntent> =
        Observable.just<FennoDexIntent>(FennoDexIntent.ShareClicked)
            .concatWith(Observable.just(FennoDexIntent.ToastHidden))
            .doOnSubscribe { courier.send(FennoDexShareEvent) }

    /**
     * Builds the overflow dialog items.
     *
     * @return FennoDexIntent.ShowOverFlowDialog
     */
    private fun showOverflowDialogResult(issueId: String, verticalReader: Boolean): Observable<FennoDexIntent> =
        Single.zip<Boolean, Boolean, IssuePermission, FennoDexIntent>(
            fetchIssueDownloadState(issueId),
            isBookmarked(issueId),
            issueRepository.observeProgress(issueId)
        ) { downloaded, bookmarked, issuePermission ->
            val menuItems = fennoDexMenuItemBuilder.buildOverflowItems(
                connectivityService = connectivityService,
                issueDownloaded = downloaded,
                issueBookmarked = bookmarked,
                verticalOrientation = verticalReader,
                allowDisplayCutoutMenuOption = fennoDexConfiguration.allowDisplayCutoutMenuOption,
                issuePermission = issuePermission
            )
            FennoDexIntent.ShowOverFlowDialog(menuItems)
        }
            .toObservable()

    /**
     * Removes the shown overflow dialog.
     *
     * @return Observable<FennoDexIntent>
     */
    private fun dismissOverflowDialog(): Observable<FennoDexIntent> =
        justFlowable<FennoDexIntent>(FennoDexIntent.DismissOverFlowDialog)
            .concatWith(justFlowable(FennoDexIntent.ShareClicked))

    /**
     * Deletes the downloaded issue.
     *
     * @return FennoDexIntent.ViewerStopped followed by FennoDexIntent.ViewerStarted
     */
    private fun removeDownload(issueId: String): Observable<FennoDexIntent> {
        // This event is sent on every call, even if the delete later fails. Any error after
        // ViewerStopped is replaced by a single error result, and the stream then completes.
        courier.send(ViewerPageModeEvent(ViewerPageModeAction.RemoveDownloadAction))
        return Observable.just<FennoDexIntent>(FennoDexIntent.ViewerStopped)
            .concatWith(
                downloadService
                    .deleteDownload(issueId)
                    .doOnSubscribe { courier.send(FennoDexPageTurnedEvent) }
                    .andThen(Observable.just(FennoDexIntent.ViewerStarted))
            )
            .onErrorReturn { throwable: Throwable -> RemoveDownloadErrorMapper(throwable) }
    }

    /**
     * Adds an issue to favorites.
     *
     * @param id
     * @return FennoDexIntent.BackPressed and a toast
     */
    private fun addToFavorites(id: String): Observable<FennoDexIntent> =
        Observable.concat(
            justFlowable<FennoDexIntent>(FennoDexIntent.ToastHidden),
            justFlowable<FennoDexIntent>(FennoDexIntent.ToastDismissed),
            bookmarkRepository.downloadIssue(id, "issue")
                .andThen(
                    Observable.concat<FennoDexIntent>(
                        justFlowable(FennoDexIntent.BackPressed),
                        justFlowable(FennoDexIntent.ShowToast(FennoDexToastType.BOOKMARK_ADDED))
                    )
                )
                .onErrorReturn { throwable: Throwable -> AddToFavoritesErrorMapper(throwable) }
                .doOnSubscribe { courier.send(FennoDexZoomEvent) }
        )

    /**
     * Removes an issue from favorites.
     *
     * @param id
     * @return FennoDexIntent.Dismissed and a toast
     */
    private fun removeFromFavorites(id: String): Observable<FennoDexIntent> =
        Observable.concat(
            justFlowable<FennoDexIntent>(FennoDexIntent.ToastHidden),
            justFlowable<FennoDexIntent>(FennoDexIntent.ToastDismissed),
            bookmarkRepository.removeIssueDownload(id, "issue")
                .andThen(
                    Observable.concat<FennoDexIntent>(
                        justFlowable(FennoDexIntent.Dismissed),
                        justFlowable(FennoDexIntent.ShowToast(FennoDexToastType.BOOKMARK_REMOVED))
                    )
                )
                .onErrorReturn { throwable: Throwable -> RemoveFromFavoritesErrorMapper(throwable) }
                .doOnSubscribe { courier.send(FennoDexErrorEvent) }
        )

    /**
     * Send support issue request for given issue id.
     * The panel number is only sent while the smart panel is enabled.
     */
    private fun reportIssue(issueId: String, title: String, pageNumber: String, panelNumber: String): Observable<FennoDexIntent> {
        // This event is sent before the preference read, so it is sent even when creating the link
        // fails.
        courier.send(ViewerPageModeEvent(ViewerPageModeAction.ReaderModeScrollAction))
        return overflowMenuPreferenceRepository.getBradaRo()
            .flatMapObservable {
                // Panel numbers are only meaningful in smart panel mode, so an empty string is
                // sent otherwise.
                supportPageRepository
                    .createShareLink(
                        issueId = issueId,
                        title = title,
                        pageNumber = pageNumber,
                        panelId = if (it) panelNumber else ""
                    )
                    .toObservable()
            }
            .map { ReportIssueMapper(it) }
    }

    /**
     * Saves page progress when the page position is valid. Emits no result.
     */
    private fun updatePageProgress(intent: FennoDexAction.SaveProgress): Observable<FennoDexIntent> =
        if (!isValidProgress(intent)) {
            // Invalid positions are dropped silently. Nothing is saved and nothing is emitted.
            Observable.empty()
        } else {
            // Save failures are swallowed by onErrorComplete. The stream comes from a Completable,
            // so it completes without emitting any intent.
            progressRepository
                .saveProgress(
                    progress = arrayOf(
                        ContentIdentifier(id = intent.issueId,
                            parentId = intent.seriesId) to intent.toPageState()
                    ),
                    originType = originType,
                    originId = originId
                )
                .onErrorComplete()
                .subscribeOn(backgroundScheduler)
                .observeOn(mainThreadScheduler)
                .toObservable()
        }

    /**
     * The page must lie in 0 until pageCount. For example, pageCount 10 accepts currentPage 0
     * through 9, and pageCount 0 rejects every page.
     */
    private fun isValidProgress(intent: FennoDexAction.SaveProgress): Boolean =
        intent.numberOfPages > 0 && intent.currentPage >= 0 && intent.currentPage < intent.numberOfPages

    /**
     * Downloads issue. Nothing is started while another download is in flight.
     *
     * @return FennoDexIntent.Download
     */
    private fun download(issueId: String): Observable<FennoDexIntent> {
        // While a download is in flight, no download starts. On Android 13 and above, the
        // permission intents are still emitted, because they are prepended below.
        val downloadAction = if (downloadInFlight.get()) {
            Observable.empty<FennoDexIntent>()
        } else {
            // The event is sent and the flag is set when the action is processed, not on
            // subscription. This makes a second DownloadIssue arriving before this stream
            // subscribes already see the flag.
            courier.send(ViewerPageModeEvent(ViewerPageModeAction.ReaderModeSingleAction))
            downloadInFlight.set(true)
            // Each emitted model state is mapped to the viewer's DownloadState. The flag is
            // cleared when this stream completes or fails.
            downloadService.startDownload(issueId)
                .map<FennoDexIntent> { FennoDexIntent.Download(it.toDownloadState()) }
                .doOnSubscribe { courier.send(FennoDexOpenedEvent) }
                .doOnTerminate { downloadInFlight.set(false) }
        }

        // The permission intents are prepended to whichever stream was chosen above, including the
        // empty one.
        return downloadAction.startWithNotificationsPermission()
    }

    /**
     * Stops download.
     *
     * @return FennoDexIntent.PreviousPage followed by FennoDexIntent.NextPage
     */
    private fun stopDownload(issueId: String): Observable<FennoDexIntent> =
        Observable.just<FennoDexIntent>(FennoDexIntent.PreviousPage)
            .concatWith(
                downloadService.cancelDownload(issueId)
                    .andThen(Observable.just(FennoDexIntent.NextPage))
                    .doOnTerminate { downloadInFlight.set(false) }
            )
            .onErrorReturn { throwable: Throwable -> StopDownloadErrorMapper(throwable) }

    /**
     * Checks whether the issue has been downloaded.
     *
     * @return true when the download is complete
     */
    private fun fetchIssueDownloadState(issueId: String): Single<Boolean> =
        downloadService.observeDownloadState(issueId)
            .map { it == ModelDownloadState.COMPLETE_SUCCESS }
            .defaultIfEmpty(false)
            .toSingle()

    /**
     * Issue was selected.
     *
     * @param selectedPage Issue selection
     * @return FennoDexIntent.SelectedPage
     */
    private fun selectedPage(selectedPage: Int): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.SelectedPage(selectedPage))

    /**
     * Closes issue overflow reader.
     */
    private fun closeOverflow(): Observable<FennoDexIntent> =
        Observable.just(FennoDexIntent.Refresh)

    /**
     * Reads the reader mode, falling back to the standard mode on errors.
     *
     * @return ReaderMode
     */
    private fun viewerMode(): Single<ReaderMode> =
        overflowMenuPreferenceRepository.getBradaRo()
            .flatMap<ReaderMode> { bradaRoEnabled ->
                if (!bradaRoEnabled) {
                    // With smart panel off, the full-page preferences are not read. Any read error
                    // also falls back to Standard, so the reader mode never fails the
                    // initialization zip.
                    Single.just(ReaderMode.Standard)
                } else {
                    readBradaRoPreferences()
                }
            }
            .onErrorReturnItem(ReaderMode.Standard)

    /**
     * Handles issue overflow Smart Panel toggle.
     *
     * @return FennoDexIntent.ToggleMode
     */
    private fun handleBradaRoToggle(toggleMode: ToggleMode): Observable<FennoDexIntent> =
        overflowMenuPreferenceRepository.getBradaRo()
            .flatMapObservable<FennoDexIntent> { bradaRoEnabled ->
                overflowMenuPreferenceRepository.setBradaRo(
                    value = !bradaRoEnabled
                ).andThen(
                    with(toggleMode) {
                        // bradaRoEnabled holds the value from before the toggle. The preference
                        // has already been written with the inverse by the time the result is
                        // built.
                        when {
                            // If it was enabled, the reader returns to Standard. Otherwise, the
                            // smart panel mode is built from both full-page preferences and the
                            // tap position.
                            bradaRoEnabled -> showToggleModeResult(this)
                            else -> toggleBradaRoModeResult(this)
                        }
                    }
                ).doOnNext {
                    // The reading mode is recorded for each emitted result. The event reports the
                    // new state, not the old one. Errors anywhere in the toggle end in an empty
                    // stream, so no result is emitted.
                    fennoDexContextBuilder.setReadingMode(it.nextMode)
                    courier.send(
                        ToggleBradaRoFennoDexEvent(!bradaRoEnabled, toggleMode.from)
                    )
                }
            }
            .onErrorResumeNext(Observable.empty())

    /**
     * toggles smart panel mode
     *
     * @return FennoDexIntent.ToggleMode
     */
    private fun toggleBradaRoModeResult(toggleMode: ToggleMode): Observable<FennoDexIntent.ToggleMode> =
        toggleToBradaRoModeResult(toggleMode.tapX, toggleMode.tapY)

    /**
     * Toggles Show Cutouts mode
     *
     * @return FennoDexIntent
     */
    private fun handleDisplayCutoutsToggle(): Observable<FennoDexIntent> =
        overflowMenuPreferenceRepository.getDisplayCutouts()
            .flatMapObservable { showBehindCutouts ->
                overflowMenuPreferenceRepository
                    .setDisplayCutouts(value = !showBehindCutouts)
                    .andThen(showBehindCutoutsResult(!showBehindCutouts))
                    .doOnNext {
                        // This is sent after the preference write succeeded and reports the new
                        // value. Failures end in an empty stream with no event.
                        courier.send(
                            ToggleDisplayCutoutsFennoDexEvent(!showBehindCutouts)
                        )
                    }
            }
            .onErrorResumeNext(Observable.empty())

    /**
     * toggles smart panel from standard mode
     *
     * @return FennoDexIntent.ToggleMode
     */
    private fun toggleToBradaRoModeResult(tapX: Int, tapY: Int): Observable<FennoDexIntent.ToggleMode> =
        readBradaRoPreferences()
            .map { mode -> ToggleToBradaRoModeMapper(tapX, tapY)(mode) }
            .toObservable()

    /**
     * switches back to the standard mode
     *
     * @return FennoDexIntent.ToggleMode
     */
    private fun showToggleModeResult(toggleMode: ToggleMode): Observable<FennoDexIntent.ToggleMode> =
        Observable.just(FennoDexIntent.ToggleMode(ReaderMode.Standard, toggleMode.tapX, toggleMode.tapY))

    /**
     * toggles Display Cutouts mode
     *
     * @return FennoDexIntent.ToggleDisplayCutoutsMode
     */
    private fun showBehindCutoutsResult(showBehindCutouts: Boolean): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.ToggleDisplayCutoutsMode(showBehindCutouts))

    /**
     * shows loading and then hides the overflow
     *
     * @return FennoDexIntent.ContentTapped followed by FennoDexIntent.ShareClicked
     */
    private fun showLoadingThenDefault(): Observable<FennoDexIntent> =
        Observable.just<FennoDexIntent>(FennoDexIntent.ContentTapped)
            .concatWith(Observable.just(FennoDexIntent.ShareClicked))

    /**
     * executes when a full page setting is toggled
     *
     * @return the changed smart panel mode
     */
    private fun handleToggleBradaRoReadFullPage(optionId: Int): Observable<FennoDexIntent> =
        overflowMenuPreferenceRepository
            .getFullPage(optionId)
            .map { readFullPage -> ToggleReadFullPageMapper(readFullPage) }
            .flatMapObservable { showFullPage ->
                overflowMenuPreferenceRepository.setFullPage(optionId, showFullPage)
                    .doOnComplete {
                        // Both doOnComplete callbacks run in order once setFullPage completes:
                        // first the closed event, then the preference event.
                        courier.send(FennoDexClosedEvent)
                    }
                    .doOnComplete {
                        // The result that follows re-reads both full-page preferences, so it
                        // reflects the value just written.
                        sendBradaRoPreferenceEvent(optionId, showFullPage)
                    }
                    .andThen(bradaRoModePreferencesChangedResult())
            }

    /**
     * executes when the first full page setting is toggled
     */
    private fun handleBradaRoOption(): Observable<FennoDexIntent> =
        handleToggleBradaRoReadFullPage(11)

    /**
     * executes when the last full page setting is toggled
     */
    private fun handleReadFullPageOption(): Observable<FennoDexIntent> =
        handleToggleBradaRoReadFullPage(12)

    /**
     * returns the smart panel reader mode built from both full page preferences
     *
     * @return ReaderMode
     */
    private fun readBradaRoPreferences(): Single<ReaderMode.BradaRo> {
        // 11 is the full-page-first option and 12 the full-page-last option, as passed by
        // handleBradaRoOption and handleReadFullPageOption. sendBradaRoPreferenceEvent keys
        // on the same ids, so they must stay in sync.
        val fullPageFirst = overflowMenuPreferenceRepository.getFullPage(11)
        val fullPageLast = overflowMenuPreferenceRepository.getFullPage(12)

        // Both reads must succeed. If either fails, the BradaRo mode fails.
        return Single.zip(fullPageFirst, fullPageLast, ReadBradaRoPreferencesMapper::createBradaRoPreferences)
    }

    /**
     * prepends a notifications permission request on Android 13 and above
     *
     * @return FennoDexIntent
     */
    private fun Observable<FennoDexIntent>.startWithNotificationsPermission(): Observable<FennoDexIntent> =
        if (getSdkVersion() >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, these two intents are emitted in this order ahead of any
            // download result.
            startWithArray(
                FennoDexIntent.RequestAndroidPermission(AndroidPermission.PostNotificationsPermission),
                FennoDexIntent.PermissionGranted
            )
        } else this

    /**
     * fires event to courier when smart panel option is toggled
     *
     * @param optionId Smart panel option (read full page first/last)
     * @param showFullPage if Smart panel or Full page is shown at this position
     */
    private fun sendBradaRoPreferenceEvent(optionId: Int, showFullPage: Boolean) {
        // Only ids 11 and 12 map to an event. Any other id returns without sending anything.
        val event = when (optionId) {
            11 -> ViewerPageModeAction.ToggleShowFullPageFirst(showFullPage)
            12 -> ViewerPageModeAction.ToggleShowFullPageLast(showFullPage)
            else -> return
        }

        courier.send(ViewerPageModeEvent(event))
    }

    /**
     * maps the current smart panel preferences to a result
     */
    private fun bradaRoModePreferencesChangedResult(): Observable<FennoDexIntent> =
        readBradaRoPreferences()
            .map { BradaRoPreferencesChangedMapper(it) }
            .toObservable()

    /**
     * handles retry
     * @return FennoDexIntent.Reloaded
     */
    private fun retryIssueRequest(): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.Reloaded)

    /**
     * handles back
     * @return FennoDexIntent.Exit
     */
    private fun back(): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.Exit)

    /**
     * handles permission deny
     * @return FennoDexIntent.PermissionDenied
     */
    private fun permissionDeny(): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.PermissionDenied)


    /**
     * handles fullscreen entered
     * @return FennoDexIntent.FullscreenEntered
     */
    private fun fullscreenEntered(): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.FullscreenEntered)

    /**
     * handles issue tapped
     * @return FennoDexIntent.FirstPage
     */
    private fun issueTapped(): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.FirstPage)

    /**
     * @return FennoDexIntent.PrintClicked
     */
    private fun backgroundClicked(): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.PrintClicked)

    /**
     * handles player
     * @return FennoDexIntent.FullscreenExited
     */
    private fun showPlayer(): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.FullscreenExited)

    /**
     * processes pageChanged
     * @return FennoDexIntent.OnPageChanged
     */
    private fun pageChanged(position: Int): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.OnPageChanged(position))

    /**
     * handles bookmark clicked
     * @return FennoDexIntent.BookmarkClicked
     */
    private fun bookmarkClicked(): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.BookmarkClicked)

    /**
     * handles dismiss overflow dialog
     * @return FennoDexIntent.OverflowDismissed
     */
    private fun overflowDismissed(): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.OverflowDismissed)

    /**
     * handles settings clicked
     * @return FennoDexIntent.SettingsClicked
     */
    private fun settingsClicked(): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.SettingsClicked)

    /**
     * closes reader
     * @return FennoDexIntent.ErrorDismissed
     */
    private fun closeReader(): Observable<FennoDexIntent> =
        justFlowable(FennoDexIntent.ErrorDismissed)

    /**
     * @param issueId The id of the issue to initialize
     * @return a function building the initial results from the loaded issue data
     */
    private fun createInitializeResultFactory(
        issueId: String
    ) = fun(
        viewerMode: ReaderMode,
        printIssue: PrintIssue,
        isInLibrary: Boolean,
        userEntitled: Boolean,
        issuePermission: IssuePermission,
        downloadStateOptional: Optional<out ModelDownloadState>,
        progress: Optional<ProgressValue.Fixed>,
        isAccessibilityEnabled: Boolean,
        showBehindCutouts: Boolean
    ): Observable<FennoDexIntent> {
        // Only a Forbidden permission can block opening. Any other permission passes through to
        // the viewer state unchanged.
        val forbidden: IssuePermission.Forbidden? =
            issuePermission.castOrNullOf(IssuePermission.Forbidden::class)

        if (forbidden != null) {
            // Throwing inside the zip function fails the zip. handleError treats
            // ForbiddenAccessException as a forbidden error. When the paywall is not opened, the
            // issue loads with its Forbidden permission.
            val allowPaywall = fennoDexConfiguration.fennoDexPaywallConfiguration.displayPaywall(forbidden)
            if (allowPaywall) throw ForbiddenAccessException(forbidden)
        }

        // The download state captured at initialization decides whether later download updates are
        // followed.
        val ds = downloadStateOptional.orNull()
        // The full issue is fetched only after every zipped source has succeeded. A failure here
        // also goes through handleError.
        val initializeResult = issueRepository.observeIssue(issueId)
            .map<FennoDexIntent> {
                createFennoDexState(
                    viewerMode,
                    printIssue,
                    it,
                    isInLibrary,
                    userEntitled,
                    issuePermission,
                    downloadStateOptional.orNull(),
                    progress.orNull(),
                    isAccessibilityEnabled,
                    showBehindCutouts
                )
            }
            .toObservable()

        // While the download is still queued or running, follow its state after the initial result.
        return if (ds == ModelDownloadState.QUEUED || ds == ModelDownloadState.INCOMPLETE_EXECUTING) {
            // The flag is set so DownloadIssue actions are ignored while this download is
            // followed. It is cleared when the followed state stream completes or fails.
            downloadInFlight.set(true)
            // The initial state is always emitted first, followed by live download updates.
            initializeResult.concatWith(
                downloadService.getDownloadState(issueId)
                    .map { FennoDexIntent.Download(it.toDownloadState()) }
                    .doOnTerminate { downloadInFlight.set(false) }
            )
        } else {
            initializeResult
        }
    }

    /**
     * Builds the initial viewer state, or an error state when the issue has no pages.
     */
    private fun createFennoDexState(
        mode: ReaderMode,
        issue: PrintIssue,
        print: Issue,
        isInLibrary: Boolean,
        isSubscribed: Boolean,
        issuePermission: IssuePermission,
        state: ModelDownloadState?,
        progress: ProgressValue.Fixed?,
        isAccessibilityEnabled: Boolean,
        showBehindCutouts: Boolean
    ): FennoDexIntent =
        issue
            .pages
            .takeIf { it.isNotEmpty() }
            ?.let { pages ->
                val selectedIndex = progress?.primaryPosition?.minus(1) ?: 0
                // For example, a stored pageNumber of 3 selects index 2. Without stored progress,
                // the first page is selected.
                val lastReadPosition = progress?.secondaryPosition
                val pageCards = pages.mapIndexed { index, page ->
                    val isSelectedPage = index == selectedIndex
                    // Only the selected page carries the last read position. Every other card gets
                    // null.
                    val pageProgress = if (isSelectedPage) lastReadPosition else null
                    page.toIssueCard(isSelected = isSelectedPage, currentPanelNumber = pageProgress)
                }

                // A null download state maps to CAN_BE_DOWNLOADED. An issue with no pages yields
                // an error state carrying issue.id instead.
                FennoDexIntent.Initialize(
                    mode = mode,
                    printIssue = issue,
                    issue = print,
                    pages = pageCards,
                    bookmarkState = if (isInLibrary) BookmarkState.BOOKMARKED else BookmarkState.NONE,
                    bookmarkLoadingState = BookmarkLoadingState.NONE,
                    readerUiState = ReaderUiState.DELAY,
                    pageIndex = selectedIndex,
                    userEntitled = isSubscribed,
                    issuePermission = issuePermission,
                    isAccessibilityEnabled = isAccessibilityEnabled,
                    downloadState = state.toDownloadState(),
                    showContentBehindDisplayCutouts = showBehindCutouts
                )
            }
            ?: FennoDexIntent.ErrorState(FennoDexErrorType.ISSUE, issue.id)

    /**
     * Queued and executing both show as in progress. Paused, null and any other state show as
     * downloadable again.
     */
    internal fun ModelDownloadState?.toDownloadState(): DownloadState =
        when (this) {
            ModelDownloadState.QUEUED -> DownloadState.DOWNLOAD_IN_PROGRESS
            ModelDownloadState.INCOMPLETE_EXECUTING -> DownloadState.DOWNLOAD_IN_PROGRESS
            ModelDownloadState.INCOMPLETE_PAUSED -> DownloadState.CAN_BE_DOWNLOADED
            ModelDownloadState.COMPLETE_SUCCESS -> DownloadState.DOWNLOAD_COMPLETE
            ModelDownloadState.COMPLETE_ERROR -> DownloadState.ERROR
            else -> DownloadState.CAN_BE_DOWNLOADED
        }

    /**
     * && binds tighter than ||, so this reads as an HTTP 403, or else a ForbiddenAccessException.
     */
    private fun isForbiddenError(throwable: Throwable) =
            throwable is HttpException && throwable.code() == 403 ||
            throwable is ForbiddenAccessException

    /**
     * Progress errors are swallowed, so a failed progress read becomes an empty Optional instead
     * of failing the initialization zip.
     */
    private fun issueProgress(issueId: String): Single<Optional<ProgressValue.Fixed>> =
        progressRepository
            .observeProgress(issueId)
            .flatMap { IssueProgressMapper(it) }
            .onErrorComplete()
            .subscribeOn(backgroundScheduler)
            .observeOn(mainThreadScheduler)
            .toSingleOptional()

    /**
     * When the configuration disallows the cutout option, the preference is not read and the
     * result is false. A read error also gives false.
     */
    private fun observeFeatureEnabled(): Single<Boolean> =
        if (fennoDexConfiguration.allowDisplayCutoutMenuOption) {
            overflowMenuPreferenceRepository.getDisplayCutouts().onErrorReturnItem(false)
        } else Single.just(false)

    /**
     * This feeds the isInLibrary flag, which sets BOOKMARKED or NONE in the initial state. It also
     * feeds the overflow menu's isBookmarked item.
     */
    private fun isBookmarked(id: String): Single<Boolean> =
        bookmarkRepository
            .observeDownloaded(id)
}
