package com.evtetec.fennodex.viewmodel

import app.issue.Issue2
import app.bradaro.model.IssuePageCardData
import app.permission.IssuePermission
import com.evtetec.fennodex.enums.BookmarkLoadingState
import com.evtetec.fennodex.enums.BookmarkState
import com.evtetec.fennodex.enums.FennoDexToastType
import com.evtetec.fennodex.enums.ReaderUiState
import com.evtetec.mvi.ViewState
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Immutable View State for the issue viewer
 *
 * @param state The Reader state to control the reader
 * @param mode The display mode of the reader, standard or BradaRo
 * @param issue The Issue to be displayed
 * @param pages List of pages to be displayed
 * @param bookmarkState The bookmark state to be displayed
 * @param bookmarkLoadingState The state of bookmark loading
 * @param readerUiState UI state of the reader
 * @param showContentBehindDisplayCutouts Should the content be shown behind display cutouts in headers and footers.
 *     Default value is `false`
 * @param readerPageNumber The current reader page that is rendered in view pager
 * @param userEntitled Is the user entitled to view more content
 * @param tableOfContentsBottomSheetState The TOC bottom sheet state
 */
data class FennoDexViewState (
    val state: FennoDexState,
    val mode: ReaderMode,
    val issue: Issue2?,
    val pages: List<IssuePageCardData>,
    val bookmarkState: BookmarkState,
    val bookmarkLoadingState: BookmarkLoadingState,
    val readerUiState: ReaderUiState = ReaderUiState.HIDE,
    val showContentBehindDisplayCutouts: Boolean = false,
    val readerPageNumber: Int = 0,
    val userEntitled: Boolean,
    val tableOfContentsBottomSheetState: Int = BottomSheetBehavior.STATE_HIDDEN,
    val overflowDialog: OverflowDialog = OverflowDialog(),
    val upNext: UpNextState = UpNextState(),
    val downloadState: DownloadState = DownloadState.CAN_BE_DOWNLOADED,
    val accessibilityEnabled: Boolean = false,
    val toast: FennoDexToastType? = null,
    val issuePermission: IssuePermission,
    val permissionDialogState: PermissionDialogState = PermissionDialogState.DISMISSED
) : ViewState
