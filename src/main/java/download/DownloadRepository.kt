package download

import com.evtetec.model.core.BookmarkUpdate
import hs.a_2
import hs.p_2
import hs.w_2

interface DownloadRepository
{

    val downloads: p_2<BookmarkUpdate>

    // Both enqueue and cancel identify an item by its id and type together.
    fun enqueueDownload(id: String, type: String): a_2

    fun cancelDownload(id: String, type: String): a_2

    fun observeProgress(): w_2<*>
}
