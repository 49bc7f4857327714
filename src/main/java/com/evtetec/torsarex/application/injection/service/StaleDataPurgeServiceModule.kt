/*
 * Builds the stale-data purges as Dagger providers, each a StaleDataPurge made from three
 * functions. The first lists candidates for a timestamp. The second gives a Single<Boolean> per
 * candidate, where true marks it purgeable. The third acts on a candidate. Article, issue, print
 * issue and photo candidates are ids from the access history filtered by model type. Image
 * candidates are files in the app's images directory. The purges are gathered into one list, which
 * StaleDataPurgeRunner receives as a RetentionPolicyProvider.
 */
package com.evtetec.torsarex.application.injection.service

import app.data.accesshistory.TypedRepository
import android.app.Application
import article.model.ArticleRepository
import article.model.DownloadRepository
import com.evtetec.torsarex.repository.StaleDataPurgeRunner
import com.evtetec.persistence.core.work.StaleDataPurge
import com.evtetec.store.image.LocalImageFileRepository
import app.content.ContentApi
import dagger.Module
import dagger.Provides
import files.FileTypes
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.issue.IssueRepository
import app.issue.PrintIssueRepository
import app.retention.RetentionPolicyProvider
import java.io.File

@Module
class StaleDataPurgeServiceModule {

    @Provides
    fun provideOrphanedDataPurgeImageFile(
            application: Application,
            imageFileLocalRepository: LocalImageFileRepository
    ): StaleDataPurge {
        // Candidates are absolute paths, and the lookup is passed that same absolute path. A path
        // is purgeable when the local image repository returns an empty result. Deletion sits
        // inside Completable.fromAction, so nothing is removed until the Completable is
        // subscribed.
        return StaleDataPurge(
                { timestamp: Long -> Single.fromCallable { listStaleImagePaths(application, timestamp) } },
                { imagePath ->
                    imageFileLocalRepository.findByFileName(imagePath)
                            .map { it.isEmpty() }
                },
                { imagePath -> Completable.fromAction { deleteFile(imagePath) } }
        )
    }

    @Provides
    fun provideStaleDataPurgeArticle(accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>,
                                     articleDownloadService: DownloadRepository,
                                     articleRepository: ArticleRepository): StaleDataPurge {
        // Any emitted download state makes the article non-purgeable (false); toSingle(true) turns
        // an empty lookup into true, so only articles with no download record qualify.
        return StaleDataPurge(
                { timestamp -> accessHistoryRepository.listIdsByTime(timestamp, TorsaRexAccessHistoryModelType.ARTICLE) },
                { assetUrl ->
                    articleDownloadService.getDownloadState(assetUrl)
                            .map { downloadState -> false }
                            .toSingle(true)
                },
                { torsaRexArticleId -> articleRepository.unlikeArticle(torsaRexArticleId) }
        )
    }

    @Provides
    fun provideStaleDataPurgeIssue(accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>,
                                   articleDownloadService: DownloadRepository,
                                   printIssueDownloadService: PrintIssueRepository,
                                   issueRepository: IssueRepository): StaleDataPurge {
        // Example: an issue downloaded only as a print edition gives false from the first lookup
        // and true from the second, so the zip yields false and it is kept. zipWith emits only
        // after both Singles succeed.
        return StaleDataPurge(
                { timestamp -> accessHistoryRepository.listIdsByTime(timestamp, TorsaRexAccessHistoryModelType.ISSUE) },
                { assetUrl ->
                    val isIssueDownloaded = articleDownloadService.isIssueDownloaded(assetUrl)
                    // Any emitted print download state counts as downloaded; an empty lookup
                    // becomes false.
                    val isPrintIssueDownloaded = printIssueDownloadService.observeDownloadState(assetUrl)
                            .map { true }.toSingle(false)

                    // Purgeable only when neither the issue nor its print edition is downloaded
                    isIssueDownloaded.zipWith(isPrintIssueDownloaded, BiFunction<Boolean, Boolean, Boolean> { isIssueDownloaded, isPrintIssueDownloaded ->
                        !isIssueDownloaded && !isPrintIssueDownloaded
                    })
                },
                { issueId -> issueRepository.markRead(issueId) }
        )
    }

    @Provides
    fun provideStaleDataPurgePhoto(accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>, articleDownloadService: DownloadRepository, galleryRepository: ContentApi): StaleDataPurge {
        // The download check is negated, so a downloaded photo yields false and is not purged.
        return StaleDataPurge(
                { timestamp -> accessHistoryRepository.listIdsByTime(timestamp, TorsaRexAccessHistoryModelType.PHOTO) },
                { assetUrl ->
                    articleDownloadService.isPhotoDownloaded(assetUrl)
                            .map { !it }
                },
                { galleryId -> galleryRepository.getGalleryLink(galleryId) }
        )
    }

    @Provides
    fun provideStaleDataPurgePrintIssue(accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>,
                                        printIssueDownloadService: PrintIssueRepository,
                                        issueRepository: IssueRepository): StaleDataPurge {
        // Same pattern as the article purge: an emitted print download state gives false, and an
        // empty lookup gives true.
        return StaleDataPurge(
                { timestamp -> accessHistoryRepository.listIdsByTime(timestamp, TorsaRexAccessHistoryModelType.PRINT_ISSUE) },
                { assetUrl ->
                    printIssueDownloadService.observeDownloadState(assetUrl)
                            .map { false }
                            .toSingle(true)
                },
                { issueId -> issueRepository.deleteIssue(issueId) }
        )
    }

    /**
     * Consumers see the runner only through RetentionPolicyProvider.
     */
    @Provides
    fun provideStaleDataPurgeManager(purges: List<StaleDataPurge>): RetentionPolicyProvider {
        return StaleDataPurgeRunner(purges)
    }

    @Provides
    fun listPurges(articlePurge: StaleDataPurge,
                   printIssuePurge: StaleDataPurge,
                   issuePurge: StaleDataPurge,
                   photoPurge: StaleDataPurge,
                   orphanImageFilePurge: StaleDataPurge): List<StaleDataPurge> {
        return listOf(
                articlePurge,
                printIssuePurge,
                issuePurge,
                photoPurge,
                orphanImageFilePurge
        )
    }

    /**
     * A missing images directory yields an empty list rather than an error.
     */
    private fun listStaleImagePaths(application: Application,
                                    timestamp: Long): List<String> {
        val imagesDirectory = File(application.filesDir.absolutePath + "/images/")
        return if (imagesDirectory.exists()) {
            // listFiles returns null when the path is not a readable directory, so the elvis falls
            // back to an empty list.
            imagesDirectory.listFiles { file ->
                isStaleImage(timestamp, file)
            }?.map { it.absolutePath } ?: listOf()
        } else {
            listOf()
        }
    }

    private fun isStaleImage(timestamp: Long,
                             file: File): Boolean {
        // The timestamp is compared directly with lastModified, which is epoch milliseconds. With
        // timestamp 1000, a file modified at 999 is stale and one at 1000 is not. lastModified
        // returns 0 when the time cannot be read, so such image files count as stale.
        return FileTypes.getFileType(file) == "image" && file.lastModified() < timestamp
    }

    /**
     * The Boolean result of delete is ignored, so a failed deletion still lets the wrapping
     * Completable complete normally.
     */
    private fun deleteFile(fileName: String) {
        val file = File(fileName)
        if (file.exists()) {
            file.delete()
        }
    }
}
