package article.model

import com.evtetec.model.core.DownloadState
import hs.a_2
import hs.j_2
import hs.p_2
import hs.w_2

/**
 * Download state queries and commands keyed by id. Issue and photo checks have their own methods.
 */
interface DownloadRepository {

    fun getDownloadState(id: String): j_2<DownloadState>
    fun deleteDownload(id: String): a_2
    fun requestDownload(id: String): a_2
    fun observeDownloadState(id: String): p_2<DownloadState>
    fun getDownloadedIds(): w_2<List<String>>
    fun observeDownloadProgress(id: String): p_2<DownloadState>
    fun cancelDownload(id: String): a_2
    fun isPhotoDownloaded(photoId: String): w_2<Boolean>

    // Issue downloads
    fun getDownloadedIssueIds(): w_2<List<String>>
    fun isIssueDownloaded(issueId: String): w_2<Boolean>
}
