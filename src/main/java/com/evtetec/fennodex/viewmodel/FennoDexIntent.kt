/*
 * Defines the closed set of events for the reader screen, each a FennoDexIntent that is also an
 * MviResult. Events without data are singleton objects and events with data are data classes, so
 * two instances with the same fields compare equal. Because the class is sealed, a when expression
 * over it can be checked for completeness, and adding a new event makes every such exhaustive when
 * fail to compile until it handles that event.
 */
package com.evtetec.fennodex.viewmodel

import android.net.Uri
import app.issue.Issue2
import app.issue.PrintIssue2
import app.bradaro.model.IssuePageCardData
import app.bradaro.model.OverflowItem
import app.permission.IssuePermission
import com.evtetec.helper.activity.AndroidPermission
import com.evtetec.fennodex.enums.BookmarkLoadingState
import com.evtetec.fennodex.enums.BookmarkState
import com.evtetec.fennodex.enums.FennoDexErrorType
import com.evtetec.fennodex.enums.FennoDexToastType
import com.evtetec.fennodex.enums.ReaderUiState
import com.evtetec.mvi.MviResult

sealed class FennoDexIntent : MviResult {
    object BackPressed : FennoDexIntent()

    object ContentTapped : FennoDexIntent()

    object ClosePressed : FennoDexIntent()

    data object DismissOverFlowDialog : FennoDexIntent()

    object ErrorDismissed : FennoDexIntent()

    object Refresh : FennoDexIntent()

    /**
     * Carries the whole DownloadState value, not a flag, so one event type can report any download
     * state.
     */
    data class Download(val downloadState: DownloadState) : FennoDexIntent()

    object DownloadCancelled : FennoDexIntent()

    object Retry : FennoDexIntent()

    object ViewerStarted : FennoDexIntent()

    object ViewerStopped : FennoDexIntent()

    object NextPage : FennoDexIntent()

    object PreviousPage : FennoDexIntent()

    object FirstPage : FennoDexIntent()

    /**
     * issueId is nullable, so an error can be reported before any issue is known, unlike Paywall,
     * which requires one.
     */
    data class ErrorState(
        val errorType: FennoDexErrorType,
        val issueId: String?,
    ) : FennoDexIntent()

    object BookmarkClicked : FennoDexIntent()

    object ShareClicked : FennoDexIntent()

    object PrintClicked : FennoDexIntent()

    object OverflowClicked : FennoDexIntent()

    object SettingsClicked : FennoDexIntent()

    /**
     * Supplies the full starting snapshot in one event: content, bookmark and UI states, page
     * position, entitlement, permission, accessibility, download state and cutout preference.
     * Nothing here checks that pageIndex lies within pages, or that pages is not empty.
     */
    data class Initialize(
        val mode: ReaderMode,
        val printIssue: PrintIssue2,
        val issue: Issue2,
        val pages: List<IssuePageCardData>,
        val bookmarkState: BookmarkState,
        val bookmarkLoadingState: BookmarkLoadingState,
        val readerUiState: ReaderUiState,
        val pageIndex: Int,
        val userEntitled: Boolean,
        val issuePermission: IssuePermission,
        val isAccessibilityEnabled: Boolean,
        val downloadState: DownloadState,
        val showContentBehindDisplayCutouts: Boolean,
    ) : FennoDexIntent()

    data class IssueDetails(val uri: Uri) : FennoDexIntent()

    object PaywallDismissed : FennoDexIntent()

    object Exit : FennoDexIntent()

    /**
     * position is a plain Int with no range check here; SelectedPage below carries a page number
     * the same way.
     */
    data class OnPageChanged(val position: Int) : FennoDexIntent()

    object FullscreenEntered : FennoDexIntent()

    object FullscreenExited : FennoDexIntent()

    /**
     * Both fields are non-null, so a paywall event always names the issue and the permission that
     * applies to it.
     */
    data class Paywall(val issueId: String, val permission: IssuePermission) : FennoDexIntent()

    object PermissionGranted : FennoDexIntent()

    object PermissionDenied : FennoDexIntent()

    object Reloaded : FennoDexIntent()

    object Dismissed : FennoDexIntent()

    data class ReportIssue(val url: String) : FennoDexIntent()

    data class RequestAndroidPermission(val permission: AndroidPermission) : FennoDexIntent()

    data class SelectedPage(val selectedPage: Int) : FennoDexIntent()

    object OverflowDismissed : FennoDexIntent()

    /**
     * The items to show travel with the event. An empty list is not rejected here.
     */
    data class ShowOverFlowDialog(val overflowList: List<OverflowItem>) : FennoDexIntent()

    object ToastDismissed : FennoDexIntent()

    object ToastHidden : FennoDexIntent()

    data class ShowToast(val type: FennoDexToastType) : FennoDexIntent()

    /**
     * Typed to ReaderMode.BradaRo, so only a smart-panel mode can arrive here, while ToggleMode
     * accepts any ReaderMode.
     */
    data class BradaRoModePreferencesChanged(
        val nextMode: ReaderMode.BradaRo,
    ) : FennoDexIntent()

    /**
     * Carries the target value itself, so handling it does not depend on the current setting, and
     * a repeated event gives the same result.
     */
    data class ToggleDisplayCutoutsMode(
        val showContentBehindDisplayCutouts: Boolean,
    ) : FennoDexIntent()

    /**
     * Unlike BradaRoModePreferencesChanged, this carries tapX and tapY alongside the next mode.
     */
    data class ToggleMode(
        val nextMode: ReaderMode,
        val tapX: Int,
        val tapY: Int,
    ) : FennoDexIntent()
}
