/*
 * Turns a personalization action and the lifecycle stage it reached into a message string, or into
 * null when no message applies. message picks a helper by lifecycle stage, and each helper picks a
 * string resource by action type. Each helper falls back to null for any action it does not list.
 * The Start and Cancelled stages produce text only for Download.
 */
package com.evtetec.torsarex.personalization

import com.natgeomobile.ngmagazine.R
import personalization.ActionLifeCycle
import messaging.ComponentFeedConfig
import personalization.PersonalizationAction
import app.android.StringResources

class StringPersonalizationMessaging(
    private val stringHelper: StringResources
) : ComponentFeedConfig {

    /**
     * This when has no else branch, so it compiles only while these four cases cover every
     * ActionLifeCycle type. Adding a lifecycle type forces a new branch here.
     */
    override fun message(action: PersonalizationAction, lifecycle: ActionLifeCycle): String? {
        return when (lifecycle) {
            is ActionLifeCycle.Success -> successMessage(action)
            is ActionLifeCycle.Error -> errorMessage(action)
            is ActionLifeCycle.Start -> downloadStartedText(action)
            is ActionLifeCycle.Cancelled -> downloadCancelledText(action)
        }
    }

    /**
     * Covers nine action types. For example, Download yields download_completed, while any action
     * type not listed yields null.
     */
    private fun successMessage(action: PersonalizationAction): String? {
        return when (action) {
            is PersonalizationAction.AddBookmark -> stringHelper.getString(R.string.bookmark_added)
            is PersonalizationAction.RemoveBookmark -> stringHelper.getString(R.string.bookmark_removed)
            is PersonalizationAction.AddFollow -> stringHelper.getString(R.string.following)
            is PersonalizationAction.RemoveFollow -> stringHelper.getString(R.string.unfollowing)
            is PersonalizationAction.MarkProgressCompleted -> stringHelper.getString(R.string.progress_completed)
            is PersonalizationAction.RemoveProgress -> stringHelper.getString(R.string.progress_removed)

            is PersonalizationAction.Download -> stringHelper.getString(R.string.download_completed)
            is PersonalizationAction.CancelDownload -> stringHelper.getString(R.string.download_cancelled)
            is PersonalizationAction.DeleteDownload -> stringHelper.getString(R.string.download_removed)

            else -> null
        }
    }

    /**
     * Matches successMessage action for action, using the _error strings. The one exception is
     * Download, which maps to download_started_error rather than a completion error.
     */
    private fun errorMessage(action: PersonalizationAction): String? {
        return when (action) {
            is PersonalizationAction.AddBookmark -> stringHelper.getString(R.string.bookmark_added_error)
            is PersonalizationAction.RemoveBookmark -> stringHelper.getString(R.string.bookmark_removed_error)
            is PersonalizationAction.AddFollow -> stringHelper.getString(R.string.following_error)
            is PersonalizationAction.RemoveFollow -> stringHelper.getString(R.string.unfollowing_error)
            is PersonalizationAction.MarkProgressCompleted -> stringHelper.getString(R.string.progress_completed_error)
            is PersonalizationAction.RemoveProgress -> stringHelper.getString(R.string.progress_removed_error)

            is PersonalizationAction.Download -> stringHelper.getString(R.string.download_started_error)
            is PersonalizationAction.CancelDownload -> stringHelper.getString(R.string.download_cancelled_error)
            is PersonalizationAction.DeleteDownload -> stringHelper.getString(R.string.download_removed_error)

            else -> null
        }
    }

    /**
     * Used for the Start stage. CancelDownload, DeleteDownload and every other action get null.
     */
    private fun downloadStartedText(action: PersonalizationAction): String? {
        return when (action) {
            is PersonalizationAction.Download -> stringHelper.getString(R.string.download_started)

            else -> null
        }
    }

    /**
     * R.string.download_cancelled is also the success text for CancelDownload, so a cancelled
     * Download and a successful CancelDownload show the same string.
     */
    private fun downloadCancelledText(action: PersonalizationAction): String? {
        return when (action) {
            is PersonalizationAction.Download -> stringHelper.getString(R.string.download_cancelled)

            else -> null
        }
    }
}
