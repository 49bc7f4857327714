/*
 * Contract for per-id downloads, as RxJava types: starting and cancelling complete without a
 * value, progress yields at most one state, and the other state methods and the download list are
 * streams.
 */
package app.issue

import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.NavigationItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface DownloadService {
    fun startDownload(id: String): Completable
    fun observeDownloadProgress(id: String): Maybe<DownloadState>
    fun getDownloadState(id: String): Observable<DownloadState>
    fun observeDownloads(): Observable<NavigationItem>
    fun observeDownloadState(id: String): Observable<DownloadState>
    fun cancelDownload(id: String): Completable
}
