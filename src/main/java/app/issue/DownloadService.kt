package app.issue

import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.NavigationItem
import hs.a_2
import hs.j_2
import hs.p_2

/**
 * Every method except observeDownloads is scoped to one item by its id string.
 */
interface DownloadService {
    fun startDownload(id: String): a_2
    fun observeDownloadProgress(id: String): j_2<DownloadState>
    fun getDownloadState(id: String): p_2<DownloadState>
    fun observeDownloads(): p_2<NavigationItem>
    fun observeDownloadState(id: String): p_2<DownloadState>
    fun cancelDownload(id: String): a_2
}
