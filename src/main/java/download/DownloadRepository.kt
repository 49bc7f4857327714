/*
 * Contract for queueing and cancelling downloads by id and content type, plus a stream of bookmark
 * updates and a progress query.
 */
package download

import com.evtetec.model.core.BookmarkUpdate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface DownloadRepository
{

    val downloads: Observable<BookmarkUpdate>

    fun enqueueDownload(id: String, type: String): Completable

    fun cancelDownload(id: String, type: String): Completable

    fun observeProgress(): Single<*>
}
