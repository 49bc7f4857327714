/*
 * Closes the set of actions as a sealed class, so a when over IssueAction can be exhaustive
 * without an else branch. Variants without data are singleton objects; the rest are data classes
 * compared by value.
 */
package app.issueaction

import com.evtetec.fennodex.overflow.IssueDownloadState

/**
 * Actions that can be taken based on the currently showing issue
 */
sealed class IssueAction {
    object Refresh : IssueAction()
    data class DownloadIssueEvent(
        val issueId: String,
        val issueDownloadState: IssueDownloadState
    ) : IssueAction()

    data class AddBookmark(val issueId: String) : IssueAction()
    data class IssueDetails(val issueId: String) : IssueAction()
    data class RemoveBookmark(val issueId: String) : IssueAction()
    /**
     * Page and panel numbers are kept as strings, not parsed numbers.
     */
    data class ReportIssue(
        val title: String,
        val pageNumber: String,
        val panelNumber: String
    ) : IssueAction()

    object Retry : IssueAction()
    object Cancel : IssueAction()
    object Dismiss : IssueAction()
    data class ToggleBradaRoReadFullPage(
        val optionId: Int
    ) : IssueAction()
}
