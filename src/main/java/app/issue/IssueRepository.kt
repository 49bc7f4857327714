package app.issue

import app.permission.IssuePermission
import com.evtetec.model.core.BookmarkUpdate
import hs.a_2
import hs.p_2
import hs.w_2

/**
 * Every method except isSubscribed and observeEntitlements is scoped to a single issue by its id.
 */
interface IssueRepository {
    fun markRead(id: String): a_2
    fun observeIssue(id: String): w_2<Issue2>
    fun deleteIssue(id: String): a_2
    fun observeProgress(id: String): w_2<IssuePermission>
    fun isSubscribed(): w_2<Boolean>
    fun observeIssueSummary(id: String): w_2<PrintIssue2>
    fun addToLibrary(issueId: String): a_2
    fun removeIssue(issueId: String): a_2
    fun isBookmarked(id: String): w_2<Boolean>
    fun observeEntitlements(): p_2<BookmarkUpdate>
    fun isOwned(issueId: String): w_2<Boolean>
}
