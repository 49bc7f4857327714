/*
 * Defines the results that drive a magazine issue's view state: the initial issue data, load and
 * paging phases, bookmark, download and subscribe progress, and one-off share or article-opening
 * events. Bare signals are singleton objects and results with a payload are data classes. Because
 * the class is sealed, a when over these results can be exhaustive without an else branch.
 */
package app.magazine.state

import android.os.Parcelable
import app.content5.ContentItem
import com.evtetec.libmagazinedetails.viewmodel.model.BookmarkState
import com.evtetec.libmagazinedetails.viewmodel.model.DownloadState
import com.evtetec.mvi.MviResult
import pinwheel.PinwheelDataItem

sealed class AlmeTroAction : MviResult {
    // Init actions.
    data class Initialize(
        val issueId: String,
        val initialData: List<PinwheelDataItem<ContentItem>>?,
        val bookmarkState: BookmarkState,
        val downloadState: DownloadState,
        val digitalIssue: Boolean
    ) : AlmeTroAction()

    object Offline : AlmeTroAction()

    object Empty : AlmeTroAction()

    object Ready : AlmeTroAction()

    data class Refresh(val newData: List<PinwheelDataItem<ContentItem>>?) : AlmeTroAction()

    object Loading : AlmeTroAction()

    object Pending : AlmeTroAction()

    // Simple paging actions.

    object Refreshing : AlmeTroAction()

    object Idle : AlmeTroAction()

    object Completed : AlmeTroAction()

    /**
     * Restorable is a plain class, not an object or data class, so each instance is distinct and
     * two instances compare equal only by identity.
     */
    class Restorable : AlmeTroAction()

    // New paging elements actions.
    data class SaveScrollState(val scrollState: Parcelable?) : AlmeTroAction()

    /**
     * These properties are var, unlike every other payload here, so a LoadPage can be changed
     * after it is built.
     */
    data class LoadPage(
        var data: PinwheelDataItem<ContentItem>?,
        var clearDataOnRefresh: Boolean
    ) : AlmeTroAction()

    // Bookmark actions.
    object Unbookmarking : AlmeTroAction()
    object Bookmarking : AlmeTroAction()
    /**
     * Carries a list of issue ids rather than the single id the download results use.
     */
    data class Bookmarked(val issueIds: List<String>) : AlmeTroAction()
    data class NotBookmarked(val issueIds: List<String>) : AlmeTroAction()

    // Download issue actions.
    object Downloading : AlmeTroAction()
    object Deleting : AlmeTroAction()
    data class NotDownloaded(val issueId: String) : AlmeTroAction()
    data class Downloaded(val issueId: String) : AlmeTroAction()

    // Subscribe actions.
    object Subscribing : AlmeTroAction()
    object Unsubscribing : AlmeTroAction()

    // Events
    data class Share(val title: String?, val shareUrl: String, val contentId: String) : AlmeTroAction()
    data class OpenArticleViewer(val data: ContentItem) : AlmeTroAction()
}
