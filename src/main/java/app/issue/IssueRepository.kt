/*
 * Contract for issue data, using RxJava types. Reads such as the issue, summary, permission,
 * subscription, bookmark and ownership are single results. Library and read changes complete
 * without a value. Only entitlements arrive as an ongoing stream of bookmark updates.
 */
package app.issue

import app.permission.IssuePermission
import com.evtetec.model.core.BookmarkUpdate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IssueRepository {
    fun markRead(id: String): Completable
    fun observeIssue(id: String): Single<Issue2>
    fun deleteIssue(id: String): Completable
    fun observeProgress(id: String): Single<IssuePermission>
    fun isSubscribed(): Single<Boolean>
    fun observeIssueSummary(id: String): Single<PrintIssue2>
    fun addToLibrary(issueId: String): Completable
    fun removeIssue(issueId: String): Completable
    fun isBookmarked(id: String): Single<Boolean>
    fun observeEntitlements(): Observable<BookmarkUpdate>
    fun isOwned(issueId: String): Single<Boolean>
}
