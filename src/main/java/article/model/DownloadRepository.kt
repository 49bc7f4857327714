/*
 * Declares reactive access to download state for content ids, photos and issues: one-shot lookups
 * return Single or Maybe, ongoing changes stream through Observable, and requests, cancels and
 * deletes return Completable.
 */
package article.model

import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface DownloadRepository {

    /**
     * Being a Maybe, this can complete without a state instead of emitting one.
     */
    fun getDownloadState(id: String): Maybe<DownloadState>
    fun deleteDownload(id: String): Completable
    fun requestDownload(id: String): Completable
    fun observeDownloadState(id: String): Observable<DownloadState>
    fun getDownloadedIds(): Single<List<String>>

    fun getDownloadingIds(): Single<List<String>>
    fun observeDownloadProgress(id: String): Observable<DownloadState>
    fun cancelDownload(id: String): Completable
    fun isPhotoDownloaded(photoId: String): Single<Boolean>

    // Issue downloads
    fun getDownloadedIssueIds(): Single<List<String>>
    fun isIssueDownloaded(issueId: String): Single<Boolean>
}
