/*
 * Lists every intent the reader screen can send into the MVI pipeline, as a sealed class so a when
 * over it can be exhaustive. Actions that need data carry it as data class fields, most of them
 * keyed by issue id, while the rest are payload-free singleton objects.
 */
package com.evtetec.fennodex.view

import android.net.Uri
import com.evtetec.mvi.MviIntent

sealed class FennoDexAction : MviIntent {

    data class Initialize(val issueId: String) : FennoDexAction()

    data class Refresh(val issueId: String) : FennoDexAction()

    data class ReinitializeFromPaywall(val issueId: String) : FennoDexAction()

    /**
     * seriesId and currentPanelNumber are nullable, while currentPage and numberOfPages must
     * always be given.
     */
    data class SaveProgress(val issueId: String, val seriesId: String?, val currentPage: Int, val currentPanelNumber: Int?, val numberOfPages: Int) : FennoDexAction()

    data class ShowOverflowDialog(val issueId: String, val verticalReader: Boolean) : FennoDexAction()

    data class DownloadIssue(val issueId: String) : FennoDexAction()

    data class StopDownload(val issueId: String) : FennoDexAction()

    data class RemoveIssue(val issueId: String) : FennoDexAction()

    /**
     * The field needs the fully qualified enums type, because this nested class has the same
     * simple name and shadows it.
     */
    data class BradaRoToggleMode(val from: com.evtetec.fennodex.enums.BradaRoToggleMode) : FennoDexAction()

    data class SelectedPage(val selectedPage: Int) : FennoDexAction()

    data class AddBookmark(val issueId: String) : FennoDexAction()

    data class RemoveBookmark(val issueId: String) : FennoDexAction()

    /**
     * Page and panel numbers are Strings here, unlike the Int fields in SaveProgress.
     */
    data class ReportIssue(val issueId: String, val title: String, val pageNumber: String, val panelNumber: String) : FennoDexAction()

    data class IssueDetails(val uri: Uri) : FennoDexAction()

    data class OnPageChanged(val position: Int) : FennoDexAction()

    /**
     * toString is overridden to give a short form, such as PageDoubleTap(x=10, y=20).
     */
    data class PageDoubleTap(val pageX: Int, val pageY: Int) : FennoDexAction() {
        override fun toString(): String {
            return "PageDoubleTap(x=$pageX, y=$pageY)"
        }
    }

    object Unbookmark : FennoDexAction()

    object Pause : FennoDexAction()

    object Resume : FennoDexAction()

    object Load : FennoDexAction()

    object Retry : FennoDexAction()

    object Open : FennoDexAction()

    object Next : FennoDexAction()

    object Skip : FennoDexAction()

    object Undo : FennoDexAction()

    object Play : FennoDexAction()

    object Finish : FennoDexAction()

    object Toggle : FennoDexAction()

    object Share : FennoDexAction()

    object Help : FennoDexAction()

    object Hide : FennoDexAction()

    object CloseReader : FennoDexAction()

    object CloseOverflow : FennoDexAction()

    object CloseDialog : FennoDexAction()
}
