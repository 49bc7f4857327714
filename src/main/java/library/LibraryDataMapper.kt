package library

import com.evtetec.api.unison.raw.library.Library
import com.evtetec.api.unison.raw.library.LibraryResponse
import com.evtetec.model.core.DetailTag2
import download.DownloadItem
import download.DownloadedItem
import download.ParentReference

/**
 * Maps the library the server returns to the items of the user's library. Every item there is
 * saved by the user, so each is marked bookmarked; download state and progress are not part of
 * the response.
 */
class LibraryDataMapper {
    fun mapLibrary(response: LibraryResponse): List<DownloadItem> =
        response.items.orEmpty().map { item ->
            DownloadedItem(
                id = item.id,
                contentType = item.contentType,
                title = item.title,
                thumbnailUrl = item.thumbnail,
                publicationDate = item.publicationDate,
                saveDate = item.saveDate,
                shareUrl = item.canonicalUrl,
                details = item.details?.map { it.toDetailTag() },
                bookmarked = true,
                downloadState = null,
                parent = item.parent?.let {
                    ParentReference(it.contentType, it.id, it.publicationDate, it.subtitle, it.thumbnail, it.title)
                },
                progress = null
            )
        }

    private fun Library.Detail.toDetailTag(): DetailTag2 =
        DetailTag2(format, quantity?.toIntOrNull(), title, type, null)
}
