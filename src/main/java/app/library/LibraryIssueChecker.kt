/*
 * Reads and changes an issue's download state by delegating to the download repository.
 */
package app.library

import app.bradaro.model.IssueActionSource
import download.DownloadItem
import download.DownloadRepository
import io.reactivex.Completable
import io.reactivex.Single

class LibraryIssueChecker(private val libraryRepository: DownloadRepository) : IssueActionSource {

    override fun observeDownloaded(id: String): Single<Boolean> =
        libraryRepository.observeProgress()
            .map { items ->
                val downloads = if (items is List<*>) items.filterIsInstance<DownloadItem>() else emptyList()
                downloads.any { it.id == id && it.contentType in listOf("print", "issue") }
            }
            .onErrorReturn { false }

    override fun downloadIssue(id: String, type: String): Completable {
        return libraryRepository.enqueueDownload(id, type = type)
    }

    override fun removeIssueDownload(id: String, type: String): Completable {
        return libraryRepository.cancelDownload(id, type)
    }
}
