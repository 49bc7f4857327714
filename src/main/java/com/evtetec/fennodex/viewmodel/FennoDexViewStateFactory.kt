/*
 * Reduces reader intents into a new immutable FennoDexViewState: reduce sends each FennoDexIntent
 * to a helper that returns a copy of the current state with a few fields changed, or the state
 * itself. The page list is the main shared data. mapPagesForMode re-syncs each page's panels,
 * selected panel and transition when the mode switches between Standard and a BradaRo mode.
 * moveToPage steps through panels within a page before stepping to the neighbouring page.
 * Navigation relies on readerPageNumber being a valid index into pages and on each page's
 * currentPanelNumber being an index into that page's panels.
 */
package com.evtetec.fennodex.viewmodel

import android.net.Uri
import app.bradaro.model.IssuePageCardData
import com.evtetec.fennodex.enums.BookmarkLoadingState
import com.evtetec.fennodex.enums.BookmarkState
import com.evtetec.fennodex.enums.FennoDexErrorType
import com.evtetec.fennodex.enums.ReaderUiState
import com.evtetec.model.issue.ActionDirection
import com.evtetec.model.issue.TransitionType
import com.evtetec.mvi.Reducer
import app.issue.Action2 as Action
import app.issue.Panel
import app.issue.PanelAction
import app.issue.Transition
import app.permission.IssuePermission

/**
 * Keeps no state of its own; every result depends only on the state and intent passed to reduce.
 */
class FennoDexViewStateFactory : Reducer<FennoDexIntent, FennoDexViewState> {

    /**
     * Turns the -1 of indexOfFirst into null so callers can chain with ?.let and elvis fallbacks.
     */
    private fun <T> List<T>.findFirstIndex(predicate: (T) -> Boolean): Int? =
        indexOfFirst(predicate).takeIf { it != -1 }

    /**
     * Each branch either returns currentViewState unchanged or a state built from it; the intents
     * grouped on one branch all leave the state as it is.
     */
    override fun reduce(
        currentViewState: FennoDexViewState,
        result: FennoDexIntent
    ): FennoDexViewState = when (result) {
        is FennoDexIntent.Initialize -> initialize(result)
        is FennoDexIntent.PaywallDismissed -> paywallDismissed(currentViewState = currentViewState)
        is FennoDexIntent.ErrorState -> errorState(currentViewState, result)
        is FennoDexIntent.Reloaded -> clearTransitions(currentViewState)
        is FennoDexIntent.ContentTapped -> bookmarkLoading(currentViewState)
        is FennoDexIntent.BackPressed -> bookmarked(currentViewState)
        is FennoDexIntent.Dismissed -> resetBookmark(currentViewState)
        is FennoDexIntent.ClosePressed -> bookmarkError(currentViewState)
        is FennoDexIntent.Download -> updateDownload(currentViewState, result.downloadState)
        is FennoDexIntent.DownloadCancelled -> updateDownload(currentViewState, DownloadState.DOWNLOAD_IN_PROGRESS)
        is FennoDexIntent.PreviousPage -> hideOverflowDialog(currentViewState = currentViewState)
        is FennoDexIntent.NextPage -> updateDownload(currentViewState, DownloadState.CAN_BE_DOWNLOADED)
        is FennoDexIntent.ViewerStopped -> updateDownload(currentViewState, DownloadState.DOWNLOAD_REMOVING)
        is FennoDexIntent.ViewerStarted -> updateDownload(currentViewState, DownloadState.CAN_BE_DOWNLOADED)
        is FennoDexIntent.Retry -> updateDownload(currentViewState, DownloadState.DOWNLOAD_COMPLETE)
        is FennoDexIntent.FullscreenExited -> toggleReaderUi(currentViewState)
        is FennoDexIntent.ToggleMode -> toggleMode(currentViewState, result)
        is FennoDexIntent.BradaRoModePreferencesChanged -> bradaRoModeChanged(currentViewState, result)
        is FennoDexIntent.Exit -> nextPage(currentViewState)
        is FennoDexIntent.PermissionDenied -> previousPage(currentViewState)
        is FennoDexIntent.FullscreenEntered -> showIssueError(currentViewState = currentViewState)
        is FennoDexIntent.FirstPage -> resetToIdle(currentViewState)
        is FennoDexIntent.ToastDismissed -> showReaderUi(currentViewState)
        is FennoDexIntent.PrintClicked -> if (currentViewState.accessibilityEnabled) {
            currentViewState
        } else {
            hideReaderUi(currentViewState)
        }
        is FennoDexIntent.ToastHidden -> toastHidden(currentViewState)
        is FennoDexIntent.OverflowClicked -> overflowClicked(currentViewState)
        is FennoDexIntent.OnPageChanged -> onPageChanged(currentViewState, result.position)
        is FennoDexIntent.SelectedPage -> selectedPage(currentViewState, result.selectedPage)
        is FennoDexIntent.BookmarkClicked -> loading(currentViewState)
        is FennoDexIntent.Paywall -> currentViewState
        is FennoDexIntent.SettingsClicked -> currentViewState.copy(upNext = UpNextState(show = false))
        is FennoDexIntent.ShowOverFlowDialog -> showOverflowDialog(currentViewState, result)
        is FennoDexIntent.DismissOverFlowDialog -> dismissOverflowDialog(currentViewState)
        is FennoDexIntent.OverflowDismissed,
        is FennoDexIntent.ReportIssue,
        is FennoDexIntent.IssueDetails -> currentViewState
        is FennoDexIntent.ShareClicked -> hideOverflowDialog(currentViewState)
        is FennoDexIntent.ShowToast -> currentViewState.copy(toast = result.type)
        is FennoDexIntent.Refresh -> currentViewState.copy(toast = null)
        is FennoDexIntent.ToggleDisplayCutoutsMode -> toggleDisplayCutouts(currentViewState, result)
        is FennoDexIntent.RequestAndroidPermission -> updatePermissionDialog(currentViewState, PermissionDialogState.REQUESTED)
        is FennoDexIntent.PermissionGranted -> updatePermissionDialog(currentViewState, PermissionDialogState.ON_SCREEN)
        is FennoDexIntent.ErrorDismissed -> updatePermissionDialog(currentViewState, PermissionDialogState.DISMISSED)
    }

    /**
     * Builds a whole new state from the intent, keeping nothing from the old one. previousMode is
     * null, so no page gets the entry pan transition. readerPageNumber starts at the same
     * pageIndex the pages were mapped against.
     */
    private fun initialize(result: FennoDexIntent.Initialize): FennoDexViewState =
        FennoDexViewState(
            state = FennoDexState.IdleState,
            mode = result.mode,
            issue = result.issue,
            pages = mapPagesForMode(
                previousMode = null,
                forWhatMode = result.mode,
                currentPagePosition = result.pageIndex,
                currentPagePanelPosition = initialPanelNumber(result),
                currentPages = result.pages
            ),
            bookmarkState = result.bookmarkState,
            bookmarkLoadingState = result.bookmarkLoadingState,
            readerUiState = result.readerUiState,
            showContentBehindDisplayCutouts = result.showContentBehindDisplayCutouts,
            readerPageNumber = result.pageIndex,
            userEntitled = result.userEntitled,
            tableOfContentsBottomSheetState = 5,
            downloadState = result.downloadState,
            accessibilityEnabled = result.isAccessibilityEnabled,
            issuePermission = result.issuePermission
        )

    /**
     * Replaces the state with an empty hidden one: issue and pages are cleared and the page number
     * is reset to 0, while mode and the cutout setting carry over. Any field not passed takes its
     * FennoDexViewState constructor default.
     */
    private fun paywallDismissed(currentViewState: FennoDexViewState): FennoDexViewState =
        FennoDexViewState(
            state = FennoDexState.HiddenState,
            mode = currentViewState.mode,
            issue = null,
            pages = emptyList(),
            bookmarkState = BookmarkState.NONE,
            bookmarkLoadingState = BookmarkLoadingState.NONE,
            readerUiState = ReaderUiState.HIDE,
            showContentBehindDisplayCutouts = currentViewState.showContentBehindDisplayCutouts,
            readerPageNumber = 0,
            userEntitled = true,
            issuePermission = IssuePermission.Entitled(emptySet())
        )

    /**
     * Standard mode needs no panel. Other modes use the starting page's stored panel index, or -1
     * when it has none; -1 matches no panel in findPanelIndex and resolves to panel 0. Throws
     * IndexOutOfBoundsException if pageIndex is outside pages.
     */
    private fun initialPanelNumber(result: FennoDexIntent.Initialize): Int? =
        if (result.mode is ReaderMode.Standard) {
            null
        } else {
            result.pages[result.pageIndex].currentPanelNumber ?: -1
        }

    /**
     * Standard clears panel state. Any other mode must be a BradaRo, and
     * currentPagePanelPosition must be non-null there, or the casts throw.
     */
    private fun mapPagesForMode(
        previousMode: ReaderMode?,
        forWhatMode: ReaderMode,
        currentPagePosition: Int,
        currentPagePanelPosition: Int?,
        currentPages: List<IssuePageCardData>
    ): List<IssuePageCardData> =
        when (forWhatMode) {
            // Drops the selected panel and transition on every page; isSelected and panels are
            // left as they are.
            ReaderMode.Standard -> currentPages.clearPageSelection()

            else ->
                currentPages.mapBradaRoPages(
                    previousMode = previousMode,
                    mode = forWhatMode as ReaderMode.BradaRo,
                    currentPagePosition = currentPagePosition,
                    currentPanelPosition = currentPagePanelPosition as Int
                )
        }

    private fun List<IssuePageCardData>.clearPageSelection(): List<IssuePageCardData> =
        map { page ->
            page.copy(
                currentPanelNumber = null,
                currentTransition = null
            )
        }

    /**
     * Every page gets its full-page panels re-synced to the mode. Only the page at
     * currentPagePosition keeps a mapped panel position and is marked selected; every other page
     * goes to panel 0 and is deselected.
     */
    private fun List<IssuePageCardData>.mapBradaRoPages(
        previousMode: ReaderMode?,
        mode: ReaderMode.BradaRo,
        currentPagePosition: Int,
        currentPanelPosition: Int
    ): List<IssuePageCardData> =
        mapIndexed { pageIndex, page ->
            val updatedPanels = page.panels.updatePanelTransitions(mode)
            // currentPanelPosition is an index into the old panel list, and findPanelIndex maps it
            // by id into updatedPanels. Example: old [A, B, C] with showFullPageFirst becomes
            // [full, A, B, C], so old index 1 (B) becomes 2.
            val newPanelPosition = page.panels.findPanelIndex(currentPanelPosition, updatedPanels)
                .takeIf { pageIndex == currentPagePosition } ?: 0
            // The pan plays only when coming from Standard, so switching between two BradaRo modes
            // doesn't animate.
            val animatePage = pageIndex == currentPagePosition &&
                previousMode is ReaderMode.Standard
            val transition =
                if (animatePage) Transition(TransitionType.PAN, 0.6) else null

            page.copy(
                currentPanelNumber = newPanelPosition,
                currentTransition = transition,
                panels = updatedPanels,
                isSelected = pageIndex == currentPagePosition
            )
        }

    /**
     * Null lists and lists with fewer than two panels are returned unchanged. The copy leaves the
     * caller's list untouched. The first panel is synced before the last, and the id checks keep
     * repeated calls from adding duplicates.
     */
    private fun List<Panel>?.updatePanelTransitions(mode: ReaderMode.BradaRo): List<Panel>? =
        if (this != null && size >= 2) {
            this.toMutableList().also {
                it.updateFirstPanelTransition(mode)
                it.updateLastPanelTransition(mode)
            }
        } else {
            this
        }

    // -4919 is the id of the full-page panel placed before the first panel.
    private fun MutableList<Panel>.updateFirstPanelTransition(mode: ReaderMode.BradaRo) =
        first().apply {
            // Adds the full-page panel only if it isn't already first, and removes it only if it
            // is first and the mode no longer wants it.
            if (mode.showFullPageFirst && -4919 != id) {
                // Its actions point to the panel that was first before the insert.
                add(0, createTransitionPanel(-4919, id))
            } else if (!mode.showFullPageFirst && -4919 == id) {
                removeAt(0)
            }
        }

    // -4920 is the id of the full-page panel placed after the last panel.
    private fun MutableList<Panel>.updateLastPanelTransition(mode: ReaderMode.BradaRo) =
        last().apply {
            // Same rule as the first panel, applied to the end of the list with -4920.
            if (mode.showFullPageLast && -4920 != id) {
                add(size, createTransitionPanel(-4920, id))
            } else if (!mode.showFullPageLast && -4920 == id) {
                removeAt(lastIndex)
            }
        }

    /**
     * Builds a panel with no rectangle whose two actions, one per reading direction, both lead to
     * nextPanelId with a 0.6 pan. Because it has no rectangle, findTappedPanel never picks it.
     */
    private fun createTransitionPanel(panelId: Int, nextPanelId: Int): Panel {
        val transitionType = TransitionType.PAN
        return Panel(
            id = panelId,
            masking = "#FF000000",
            rectangle = null,
            actions = listOf(
                PanelAction(
                    action = Action("", "/$nextPanelId", ActionDirection.READING),
                    transition = Transition(transitionType, 0.6)
                ),
                PanelAction(
                    action = Action("", "/$nextPanelId", ActionDirection.ANTIREADING),
                    transition = Transition(transitionType, 0.6)
                )
            )
        )
    }

    /**
     * Reads the id of the panel at oldPanelId in the old list and returns that id's index in
     * newPanels. A negative or out-of-range oldPanelId gives a null id, which matches nothing.
     * With no match, a removed trailing full-page panel maps to the new last index and anything
     * else maps to 0. Null newPanels gives 0.
     */
    private fun List<Panel>?.findPanelIndex(oldPanelId: Int, newPanels: List<Panel>?): Int {
        val panelId = this?.getOrNull(oldPanelId)?.id

        return newPanels?.let {
            it.indexOfFirst {
                panelId != null && panelId == it.id
            }.takeIf {
                it != -1
            } ?: kotlin.run {
                when {
                    panelId == -4920 -> it.lastIndex
                    else -> 0
                }
            }
        } ?: 0
    }

    private fun updateDownload(
        currentViewState: FennoDexViewState,
        downloadState: DownloadState
    ): FennoDexViewState =
        currentViewState.copy(downloadState = downloadState)

    /**
     * The error takes the intent's issueId, not the id of the loaded issue.
     */
    private fun errorState(
        currentViewState: FennoDexViewState,
        result: FennoDexIntent.ErrorState
    ): FennoDexViewState =
        currentViewState.copy(
            state = FennoDexState.Error(result.errorType, result.issueId)
        )

    /**
     * Only the screen state changes; pages, bookmark and download fields are kept.
     */
    private fun loading(currentViewState: FennoDexViewState): FennoDexViewState =
        currentViewState.copy(state = FennoDexState.LoadingState)

    /**
     * Backwards: a page ends at its first panel, the move goes to page - 1, and the new page is
     * entered at its last panel.
     */
    private fun previousPage(currentViewState: FennoDexViewState): FennoDexViewState =
        moveToPage(
            currentViewState = currentViewState,
            readingDirection = ActionDirection.ANTIREADING,
            getDefaultLastPanel = PreviousPageFirstCheck,
            getContiguousPage = PreviousPageIndex,
            getContiguousPanel = LastPanelIndex
        )

    /**
     * Forwards: a page ends at its last panel, the move goes to page + 1, and the new page is
     * entered at panel 0.
     */
    private fun nextPage(currentViewState: FennoDexViewState): FennoDexViewState =
        moveToPage(
            currentViewState = currentViewState,
            readingDirection = ActionDirection.READING,
            getDefaultLastPanel = NextPageLastCheck,
            getContiguousPage = NextPageIndex,
            getContiguousPanel = FirstPanelIndex
        )

    /**
     * Example, BradaRo nextPage on page 2 showing panel 3 of 4: NextPageLastCheck(3, panels) is
     * true, so the target is page 3. With only 3 pages that is past the end, and upNext is shown
     * for this issue instead.
     */
    private fun moveToPage(
        currentViewState: FennoDexViewState,
        readingDirection: ActionDirection,
        getDefaultLastPanel: (Int, List<Panel>) -> Boolean,
        getContiguousPage: (Int) -> Int,
        getContiguousPanel: (List<Panel>?) -> Int?
    ): FennoDexViewState {
        val mode: ReaderMode = currentViewState.mode
        val currentPagePosition = currentViewState.readerPageNumber
        val pages = currentViewState.pages
        // Throws IndexOutOfBoundsException if readerPageNumber is not a valid index into pages.
        val currentPage = pages[currentPagePosition]
        // This is null in Standard mode, since clearPageSelection removes it.
        val currentPanelPosition = currentPage.currentPanelNumber

        // In standard mode, or when the last panel of the page in the moving
        // direction is reached, move to the contiguous page.
        val lastPanel = mode.isLastPanelReached(
            currentPage = currentPage,
            currentPanelPosition = currentPanelPosition,
            isLastPanel = getDefaultLastPanel
        )

        // Only the page is chosen here; the panel inside the target page is worked out below.
        val resultNextPagePosition: Int = when (lastPanel) {
            true -> getContiguousPage(currentPagePosition)
            else -> currentPagePosition
        }

        // If we are at the first page, do not allow moving back in pages.
        if (resultNextPagePosition < 0) {
            // Do nothing.
            return currentViewState
        }

        // If there are no more pages, navigate to the next issue.
        if (resultNextPagePosition >= pages.size) {
            // Pages and page number stay as they were; only upNext changes.
            return currentViewState.copy(
                upNext = UpNextState(true, currentViewState.issue?.id)
            )
        }

        // Move through pages in standard viewing mode.
        val updatedPages = when (mode) {
            is ReaderMode.Standard -> when {
                // In Standard mode isLastPanelReached is always true, so the target is the
                // neighbouring page.
                currentPagePosition != resultNextPagePosition ->
                    updateCurrentPanelSelection(pages, resultNextPagePosition)

                else -> pages
            }

            // Move through panels in smart panel mode.
            else -> pages.moveToNextPanel(
                readingDirection = readingDirection,
                currentPagePosition = currentPagePosition,
                resultNextPagePosition = resultNextPagePosition,
                currentPanelPosition = currentPanelPosition,
                nextPosition = getContiguousPage,
                getContiguousPanel = getContiguousPanel
            )

        }

        return currentViewState.copy(
            pages = updatedPages,
            readerPageNumber = resultNextPagePosition
        )
    }

    /**
     * True when the page must change: always in Standard mode, when no panel is selected, when the
     * page has no panels, or when the direction check says the current panel is the last one that
     * way.
     */
    private fun ReaderMode.isLastPanelReached(
        currentPage: IssuePageCardData,
        currentPanelPosition: Int?,
        isLastPanel: (Int, List<Panel>) -> Boolean
    ): Boolean =
        this is ReaderMode.Standard ||
            currentPanelPosition == null ||
            currentPage.panels.let { panels ->
                panels.isNullOrEmpty() || isLastPanel(currentPanelPosition, panels)
            }

    /**
     * Within the same page, the next panel comes from the current panel's action for this
     * direction. If there is none, it falls back to nextPosition, the page step function, reused
     * as +1 or -1 on the panel index. Entering another page uses getContiguousPanel with no
     * transition.
     */
    private fun List<IssuePageCardData>.moveToNextPanel(
        readingDirection: ActionDirection,
        currentPagePosition: Int,
        resultNextPagePosition: Int,
        currentPanelPosition: Int?,
        nextPosition: (Int) -> Int,
        getContiguousPanel: (List<Panel>?) -> Int?
    ): List<IssuePageCardData> {
        // Works on a copy, so the page list held by the current state isn't changed.
        val updatedPages = this.toMutableList()
        val (panelIndex, transition) = when {
            // Example: reading forward from panel 1 whose READING action targets an id found at
            // index 4 gives (4, that action's transition). With no such action the result is (2,
            // null).
            currentPagePosition == resultNextPagePosition && currentPanelPosition != null -> {
                findPanelTransition(
                    readingDirection,
                    this[currentPagePosition],
                    currentPanelPosition
                ).let { (nextPanelIndex, nextPageTransition) ->
                    val nextPanelIndexOrDefault = nextPanelIndex ?: nextPosition(currentPanelPosition)
                    nextPanelIndexOrDefault to nextPageTransition
                }
            }

            // This should never happen based on the page position logic above.
            currentPagePosition == resultNextPagePosition ->
                throw IllegalArgumentException("This should never happen based on the page position logic above")

            else -> getContiguousPanel(updatedPages[resultNextPagePosition].panels) to null
        }

        // Select the new panel
        updatedPages[resultNextPagePosition] = updatedPages[resultNextPagePosition].copy(
            currentPanelNumber = panelIndex,
            currentTransition = transition,
            isSelected = true
        )

        // Deselect the old page
        if (currentPagePosition != resultNextPagePosition) {
            // The old page keeps its panel number and transition; only its selection flag is
            // cleared.
            val currentPage = updatedPages[currentPagePosition]
            updatedPages[currentPagePosition] = currentPage.copy(isSelected = false)
        }

        return updatedPages
    }

    /**
     * @param readingDirection The direction the user is navigating
     * to determine which swipe action to use.
     * @param currentPage The current page the user is navigating from.
     * @param currentPanelPosition The current page panel position in the page.
     */
    // see if there is a transition from the current panel to the next one
    private fun findPanelTransition(
        readingDirection: ActionDirection,
        currentPage: IssuePageCardData,
        currentPanelPosition: Int
    ): Pair<Int?, Transition?> =
        findTransitionForDirection(readingDirection, currentPage, currentPanelPosition)
            ?.let { panelAction ->
                val nextPanelId = panelAction.parsePanelIdFromUri()

                // next panel index
                val nextPanelIndex = nextPanelId?.let {
                    currentPage.panels?.findFirstIndex { nextPanelId == it.id }
                }
                // transition to animate to that panel
                 val transition = nextPanelIndex?.let { panelAction.transition }
                // The transition is kept only when the target panel exists on this page. A missing
                // target yields (null, null), and the caller falls back to the adjacent index.
                Pair(nextPanelIndex, transition)

            } ?: null to null

    /**
     * Returns the first action of the current panel that matches the
     * [ActionDirection], or null.
     */
    private fun findTransitionForDirection(
        readingDirection: ActionDirection,
        currentPage: IssuePageCardData,
        currentPanelPosition: Int
    ): PanelAction? =
        currentPage.panels?.get(currentPanelPosition)
            ?.actions
            ?.firstOrNull {
                // The get call throws IndexOutOfBoundsException when currentPanelPosition is
                // outside the panel list; only a null panel list gives null here.
                readingDirection == it.action.direction
            }

    /**
     * Returns the panel index at the point if the point is within a panel
     * or the closest one to that point.
     */
    private fun findTappedPanel(panels: List<Panel>?, tapX: Int, tapY: Int): Int? {
        if (panels.isNullOrEmpty()) return null
        var closestIndex = -1
        var closestDistance = Int.MAX_VALUE.toDouble()
        for (index in 0 until panels.size) {
            // Panels without a rectangle, such as the full-page panels, are skipped.
            val rectangle = panels[index].rectangle ?: continue
            val startX = rectangle.topLeft.x
            val startY = rectangle.topLeft.y
            val width = rectangle.size.width
            val height = rectangle.size.height
            // Each delta is 0 when the tap is inside that axis's span, and otherwise the gap to
            // the nearer edge. Example: a rectangle at (10, 10) sized 100 by 50 with a tap at
            // (130, 30) gives deltaX = max(-120, 20) = 20 and deltaY = max(-20, 0) = 0, so the
            // distance is 20.
            val deltaX = maxOf(startX - tapX, maxOf(0, tapX - startX - width))
            val deltaY = maxOf(startY - tapY, maxOf(0, tapY - startY - height))

            if (deltaX == 0 && deltaY == 0) {
                // A tap inside a rectangle returns at once, so the lowest index wins if rectangles
                // overlap.
                return index
            }
            val distance = kotlin.math.sqrt(deltaX.toDouble() * deltaX + deltaY * deltaY)
            if (distance < closestDistance) {
                closestIndex = index
                closestDistance = distance
            }
        }
        // If no panel has a rectangle, closestIndex is still -1 and this returns 0. Null therefore
        // comes only from a null or empty list.
        return closestIndex.coerceAtLeast(0)
    }

    /**
     * Extracts the panel id from the panel uri
     */
    private fun PanelAction.parsePanelIdFromUri(): Int? =
        try {
            // For a value like "/12" the last path segment is "12", which gives 12. A value with
            // no path segments gives null. A non-numeric segment throws NumberFormatException,
            // which the catch turns into null.
            Uri.parse(action.action)?.pathSegments?.lastOrNull()?.toInt()
        } catch (e: Exception) {
            null
        }

    /**
     * Moves selection to position without touching panel numbers. A page already selected at the
     * target with no transition is returned as it is. Any other target page is selected and its
     * transition cleared, and every other selected page is deselected.
     */
    private fun updateCurrentPanelSelection(
        currentPages: List<IssuePageCardData>,
        position: Int
    ): List<IssuePageCardData> =
        currentPages.mapIndexed { index, page ->
            when {
                page.isSelected && index != position -> page.copy(isSelected = false)
                page.isSelected && page.currentTransition == null && index == position ->
                    /* no state change */
                    page
                index == position -> page.copy(
                    currentTransition = null,
                    isSelected = true
                )
                else ->
                    page
            }
        }

    private fun hideOverflowDialog(
        currentViewState: FennoDexViewState
    ): FennoDexViewState =
        currentViewState.copy(
            overflowDialog = currentViewState.overflowDialog.copy(
                dialogState = OverflowDialogState.STATE_HIDE
            )
        )

    private fun dismissOverflowDialog(currentViewState: FennoDexViewState): FennoDexViewState =
        currentViewState.copy(
            overflowDialog = currentViewState.overflowDialog.copy(
                dialogState = OverflowDialogState.STATE_HIDE
            )
        )

    private fun toggleReaderUi(currentViewState: FennoDexViewState): FennoDexViewState =
        currentViewState.copy(
            readerUiState = when (currentViewState.readerUiState) {
                ReaderUiState.SHOW -> ReaderUiState.HIDE
                ReaderUiState.HIDE -> ReaderUiState.SHOW
                // DELAY is treated like SHOW and toggles to HIDE.
                ReaderUiState.DELAY -> ReaderUiState.HIDE
            }
        )

    private fun hideReaderUi(currentViewState: FennoDexViewState): FennoDexViewState =
        currentViewState.copy(readerUiState = ReaderUiState.HIDE)

    /**
     * Replaces the whole dialog, so items from an earlier showing are not kept.
     */
    private fun showOverflowDialog(
        currentViewState: FennoDexViewState,
        result: FennoDexIntent.ShowOverFlowDialog
    ): FennoDexViewState =
        currentViewState.copy(
            overflowDialog = OverflowDialog(
                dialogState = OverflowDialogState.STATE_SHOW,
                issueOverflowItems = result.overflowList
            )
        )

    private fun showReaderUi(currentViewState: FennoDexViewState): FennoDexViewState =
        currentViewState.copy(readerUiState = ReaderUiState.SHOW)

    /**
     * Raises an ISSUE error for the loaded issue's id, which is null when no issue is set.
     */
    private fun showIssueError(currentViewState: FennoDexViewState): FennoDexViewState =
        currentViewState.copy(
            state = FennoDexState.Error(
                FennoDexErrorType.ISSUE,
                currentViewState.issue?.id
            )
        )

    /**
     * The tapped panel is searched in the page's current panels, before full-page panels are
     * re-synced; findPanelIndex then maps that index into the new list. A page without panels
     * gives null, which becomes -1 and resolves to panel 0 in smart panel mode.
     */
    private fun toggleMode(
        currentViewState: FennoDexViewState,
        result: FennoDexIntent.ToggleMode
    ): FennoDexViewState =
        currentViewState.copy(
            mode = result.nextMode,
            pages = mapPagesForMode(
                previousMode = currentViewState.mode,
                forWhatMode = result.nextMode,
                currentPagePosition = currentViewState.readerPageNumber,
                currentPagePanelPosition = when (result.nextMode) {
                    is ReaderMode.BradaRo -> findTappedPanel(
                        currentViewState.pages[currentViewState.readerPageNumber].panels,
                        result.tapX,
                        result.tapY
                    ) ?: -1

                    else -> null
                },
                currentPages = currentViewState.pages
            )
        )

    /**
     * Unlike toggleMode, the panel to keep comes from the current page's stored currentPanelNumber
     * rather than from a tap. mapPagesForMode remaps it by panel id after the full-page panels are
     * re-synced.
     */
    private fun bradaRoModeChanged(
        currentViewState: FennoDexViewState,
        result: FennoDexIntent.BradaRoModePreferencesChanged
    ): FennoDexViewState {
        return currentViewState.copy(
            mode = result.nextMode,
            pages = mapPagesForMode(
                previousMode = currentViewState.mode,
                forWhatMode = result.nextMode,
                currentPagePosition =  currentViewState.readerPageNumber,
                currentPagePanelPosition = currentViewState.pages[currentViewState.readerPageNumber].currentPanelNumber,
                currentPages = currentViewState.pages)
        )
    }

    private fun toggleDisplayCutouts(
        currentViewState: FennoDexViewState,
        result: FennoDexIntent.ToggleDisplayCutoutsMode
    ): FennoDexViewState =
        currentViewState.copy(
            showContentBehindDisplayCutouts = result.showContentBehindDisplayCutouts
        )

    /**
     * Also ends any pending bookmark load.
     */
    private fun bookmarked(
        currentViewState: FennoDexViewState
    ): FennoDexViewState =
        currentViewState.copy(
            bookmarkState = BookmarkState.BOOKMARKED,
            bookmarkLoadingState = BookmarkLoadingState.NONE
        )

    /**
     * Raises a BOOKMARK error on the screen state and ends the load; bookmarkState keeps its
     * previous value.
     */
    private fun bookmarkError(
        currentViewState: FennoDexViewState
    ): FennoDexViewState =
        currentViewState.copy(
            state = FennoDexState.Error(
                FennoDexErrorType.BOOKMARK,
                currentViewState.issue?.id
            ),
            bookmarkLoadingState = BookmarkLoadingState.NONE
        )

    /**
     * Only marks the load as running; bookmarkState is left for bookmarked or resetBookmark to
     * set.
     */
    private fun bookmarkLoading(
        currentViewState: FennoDexViewState
    ): FennoDexViewState =
        currentViewState.copy(
            bookmarkLoadingState = BookmarkLoadingState.LOADING
        )

    private fun resetBookmark(
        currentViewState: FennoDexViewState
    ): FennoDexViewState =
        currentViewState.copy(
            bookmarkState = BookmarkState.NONE,
            bookmarkLoadingState = BookmarkLoadingState.NONE
        )
    /**
     * Clears all panel transitions from the list of pages.
     */
    private fun clearTransitions(currentViewState: FennoDexViewState): FennoDexViewState {
        // Pages without a transition are kept as the same instance; selection and panel numbers
        // are untouched.
        val updatedPages = currentViewState.pages.map { page ->
            when {
                page.currentTransition != null -> page.copy(currentTransition = null)
                else -> page
            }
        }
        return currentViewState.copy(pages = updatedPages)
    }

    /**
     * Same page update as selectedPage, but tableOfContentsBottomSheetState is left as it is.
     */
    private fun onPageChanged(
        currentViewState: FennoDexViewState,
        selectedPage: Int
    ): FennoDexViewState =
        currentViewState.copy(
            pages = updateCurrentPanelSelection(
                currentPages = currentViewState.pages,
                position = selectedPage
            ),
            readerPageNumber = selectedPage
        )

    /**
     * Also sets tableOfContentsBottomSheetState back to 5, the value initialize starts with.
     */
    private fun selectedPage(
        currentViewState: FennoDexViewState,
        selectedPage: Int
    ): FennoDexViewState =
        currentViewState.copy(
            pages = updateCurrentPanelSelection(
                currentPages = currentViewState.pages,
                position = selectedPage
            ),
            readerPageNumber = selectedPage,
            tableOfContentsBottomSheetState = 5
        )

    private fun overflowClicked(currentViewState: FennoDexViewState): FennoDexViewState =
        currentViewState.copy(
            tableOfContentsBottomSheetState = 5
        )

    /**
     * 3 is the only value other than 5 that this reducer assigns to the sheet state.
     */
    private fun toastHidden(currentViewState: FennoDexViewState): FennoDexViewState =
        currentViewState.copy(
            tableOfContentsBottomSheetState = 3
        )

    private fun resetToIdle(currentViewState: FennoDexViewState): FennoDexViewState =
        currentViewState.copy(
            state = FennoDexState.IdleState
        )

    private fun updatePermissionDialog(
        currentViewState: FennoDexViewState,
        permissionDialogState: PermissionDialogState
    ): FennoDexViewState =
        currentViewState.copy(permissionDialogState = permissionDialogState)
}
