package library

import com.evtetec.api.unison.raw.library.Library
import com.evtetec.api.unison.raw.library.LibraryResponse
import com.evtetec.model.core.DetailTag2
import download.DownloadItem
import download.DownloadedItem
import download.ParentReference

/**
 * Maps the library response to the saved items it lists, in its order. Every listed item is
 * bookmarked; download state and progress are not part of the response and stay unset.
 */
class LibraryMapper {

    fun mapLibrary(response: LibraryResponse): List<DownloadItem> =
        response.items.orEmpty().map { it.toDownloadedItem() }

    private fun Library.toDownloadedItem() = DownloadedItem(
        id = id,
        contentType = contentType,
        title = title,
        thumbnailUrl = thumbnail,
        publicationDate = publicationDate,
        saveDate = saveDate,
        shareUrl = canonicalUrl,
        details = details?.map { DetailTag2(it.format, it.quantity?.toIntOrNull(), it.title, it.type, null) },
        bookmarked = true,
        downloadState = null,
        parent = parent?.let {
            ParentReference(it.contentType, it.id, it.publicationDate, it.subtitle, it.thumbnail, it.title)
        },
        progress = null
    )
}
