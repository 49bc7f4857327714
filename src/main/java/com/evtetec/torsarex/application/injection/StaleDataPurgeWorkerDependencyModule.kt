/*
 * Builds the stale-data cleanup: five StaleDataPurge objects go, in a fixed order, into one list
 * that is handed to StaleDataPurgeWorker. Each purge is built from four parts: a lambda that finds
 * candidate ids older than a cutoff, a retention policy, a Single<Boolean> check per id, and a
 * delete action. In each check, true means the item is no longer referenced, downloaded or
 * tracked. Four purges read their candidates from access history by model type, while the
 * image-file purge scans the app's files directory by modification time.
 */
package com.evtetec.torsarex.application.injection

import android.app.Application
import com.evtetec.model.core.Duration as RetentionPolicy
import com.evtetec.torsarex.application.injection.service.TorsaRexAccessHistoryModelType
import com.evtetec.persistence.core.work.StaleDataPurge
import com.evtetec.persistence.core.work.StaleDataPurgeWorker
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.File
import java.util.concurrent.TimeUnit

class StaleDataPurgeWorkerDependencyModule {
    fun provideStaleDataPurgeWorker(staleDataPurges: List<@JvmSuppressWildcards StaleDataPurge>): StaleDataPurgeWorker {
        return StaleDataPurgeWorker(staleDataPurges)
    }

    fun provideStaleDataPurges(
        articlePurge: StaleDataPurge,
        printIssuePurge: StaleDataPurge,
        issuePurge: StaleDataPurge,
        photoPurge: StaleDataPurge,
        orphanImageFilePurge: StaleDataPurge
    ): List<StaleDataPurge> {
        // The list order is articles, print issues, issues, photos, then orphaned image files.
        return listOf(
            articlePurge,
            printIssuePurge,
            issuePurge,
            photoPurge,
            orphanImageFilePurge
        )
    }

    fun provideOrphanedDataPurgeImageFile(
        application: Application,
        serviceSubcomponent: AppSubcomponent,
        retentionPolicy: RetentionPolicy
    ): StaleDataPurge {
        // Here candidates are absolute file paths rather than ids. A path passes the check only
        // when findImageFiles returns an empty list for it, meaning no image-file record refers to
        // that path.
        return StaleDataPurge(
            { before ->
                Single.fromCallable<List<String>> {
                    // This stays null when the folder is missing or when listFiles returns null,
                    // and the elvis below turns either case into an empty list.
                    var orphanedImageFilePathList : List<String>? = null
                    // IMAGE_DIR already ends in a slash, so the result looks like
                    // "<filesDir>/images/".
                    val imageFolderDir = "${application.filesDir.absolutePath}/$IMAGE_DIR"
                    val imageFolder = File(imageFolderDir)
                    if (imageFolder.exists()) {
                        // File.extension is the text after the last dot and is case-sensitive, so
                        // "a.image" matches but "a.IMAGE" does not. With before = 2000, a file
                        // modified at 1000 is kept and one modified at 2000 is skipped.
                        orphanedImageFilePathList = imageFolder
                            .listFiles { file ->
                                file.extension == IMAGE_FILE_EXTENSION && file.lastModified() < before
                            }
                            ?.map { it.absolutePath }
                    }
                    orphanedImageFilePathList
                        ?: emptyList()
                }
            },
            retentionPolicy,
            { localUri ->
                serviceSubcomponent.imageFileRepository().findImageFiles(localUri)
                    .map { it.isEmpty() }
            },
            { localUri ->
                Completable.fromAction {
                    val imageFile = File(localUri)
                    // The Boolean returned by delete is ignored, so a failed delete still
                    // completes normally.
                    if (imageFile.exists()) {
                        imageFile.delete()
                    }
                }
            }
        )
    }

    fun provideStaleDataPurgePhoto(
        serviceSubcomponent: AppSubcomponent,
        retentionPolicy: RetentionPolicy
    ): StaleDataPurge {
        val accessHistoryRepository = serviceSubcomponent.accessHistoryRepository()
        val articleDownloadService = serviceSubcomponent.articleDownloadService()
        return StaleDataPurge(
            { before -> accessHistoryRepository.idsAccessedBefore(before, TorsaRexAccessHistoryModelType.PHOTO) },
            retentionPolicy,
            { photoId ->
                articleDownloadService.photoReferenceExists(photoId)
                    .map { false == it }
            },
            serviceSubcomponent.photoRepository()::deletePhoto
        )
    }

    fun provideStaleDataPurgeIssue(
        serviceSubcomponent: AppSubcomponent,
        retentionPolicy: RetentionPolicy
    ): StaleDataPurge {
        val accessHistoryRepository = serviceSubcomponent.accessHistoryRepository()
        val articleDownloadService = serviceSubcomponent.articleDownloadService()
        val printIssueDownloadService = serviceSubcomponent.printIssueDownloadService()
        // The issue check zips two sources and yields true only when hasDownloadedArticles is
        // false and the print issue's downloadState Maybe is empty. For example, no articles but
        // an emitted print state gives false.
        return StaleDataPurge(
            { before -> accessHistoryRepository.idsAccessedBefore(before, TorsaRexAccessHistoryModelType.ISSUE) },
            retentionPolicy,
            { issueId ->
                articleDownloadService.hasDownloadedArticles(issueId)
                    .zipWith(
                        printIssueDownloadService.downloadState(issueId)
                            .map { true }
                            .toSingle(false),
                        BiFunction { isArticleDownloading: Boolean, isPrintIssueDownloadingOrSaved: Boolean -> !isArticleDownloading && !isPrintIssueDownloadingOrSaved }
                    )
            },
            serviceSubcomponent.issueRepository()::deleteIssue
        )
    }

    fun provideStaleDataPurgeArticle(
        serviceSubcomponent: AppSubcomponent,
        retentionPolicy: RetentionPolicy
    ): StaleDataPurge {
        val accessHistoryRepository = serviceSubcomponent.accessHistoryRepository()
        val articleDownloadService = serviceSubcomponent.articleDownloadService()
        return StaleDataPurge(
            { before -> accessHistoryRepository.idsAccessedBefore(before, TorsaRexAccessHistoryModelType.ARTICLE) },
            retentionPolicy,
            { articleId ->
                articleDownloadService.downloadState(articleId)
                    .map { false }
                    .toSingle(true)
            },
            serviceSubcomponent.articleRepository()::deleteArticle
        )
    }

    fun provideStaleDataPurgePrintIssue(
        serviceSubcomponent: AppSubcomponent,
        retentionPolicy: RetentionPolicy
    ): StaleDataPurge {
        val accessHistoryRepository = serviceSubcomponent.accessHistoryRepository()
        val printIssueDownloadService = serviceSubcomponent.printIssueDownloadService()
        return StaleDataPurge(
            { before -> accessHistoryRepository.idsAccessedBefore(before, TorsaRexAccessHistoryModelType.PRINT_ISSUE) },
            retentionPolicy,
            { printIssueId ->
                printIssueDownloadService.downloadState(printIssueId)
                    .map { false }
                    .toSingle(true)
            },
            serviceSubcomponent.issueRepository()::deletePrintIssue
        )
    }

    fun provideRetentionPolicy(): RetentionPolicy {
        // This is a seven-day span, written as a count plus a TimeUnit.
        return RetentionPolicy(7L, TimeUnit.DAYS)
    }

    companion object {
        private const val IMAGE_DIR = "images/"
        /**
         * This is compared with File.extension, so it contains no leading dot.
         */
        private const val IMAGE_FILE_EXTENSION = "image"
    }
}
