/*
 * Runs one print issue download as background work. It marks the stored state as executing and
 * loads the issue summary and then the issue. It downloads the thumbnail, the cover and each page
 * image with its page thumbnail, recording every saved file against the print issue id through the
 * reference DAO. The lateinit fields must be set through configureDependencies before createWork
 * runs. A shared semaphore handle is obtained before any asset download and released on finish or
 * stop; stopping early marks an unfinished download as paused.
 */
package com.evtetec.persistence.printissue.work

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.WorkerParameters
import com.evtetec.extension.rx.andThenAction
import com.evtetec.log.Logger
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.Image
import app.issue.IssueRepository
import app.issue.PrintIssue
import com.evtetec.model.issue.persistence.PrintIssueDao
import com.evtetec.model.issue.persistence.PrintIssueDownloadEntityReferenceDao
import com.evtetec.model.issue.persistence.insertImageFileReference
import com.evtetec.model.issue.persistence.insertIssueReference
import com.evtetec.model.issue.persistence.updateDownloadState
import com.evtetec.persistence.core.work.EntityDownloadWorker
import com.evtetec.persistence.core.work.WorkerSemaphore
import com.evtetec.store.image.ImageFileStore
import com.evtetec.ui.image.ImageUrlResolver
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.android.NotificationPermissions
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Downloads a print replica entity for offline access. Downloaded assets include:
 *
 *  - Print replica pages.
 *  - Issue thumbnail and cover images.
 *
 *  A notification is shown for the download, that displays the current progress.
 */
class PrintIssueDownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : EntityDownloadWorker<PrintIssueWorkConfig>(appContext, workerParams) {

    // Dependencies

    private lateinit var printIssueDownloadDao: PrintIssueDao
    private lateinit var entityReferenceDao: PrintIssueDownloadEntityReferenceDao
    private lateinit var issueRepository: IssueRepository
    private lateinit var imageFileStore: ImageFileStore
    private lateinit var imageUrlResolverThumbnails: ImageUrlResolver
    private lateinit var semaphore: WorkerSemaphore.Handle
    private lateinit var notificationHelper: NotificationPermissions

    // Required params

    private val printIssueId = inputData.getString("PRINT_ISSUE_ID")
        ?: throw IllegalArgumentException("Cannot launch Issue download without an Issue id.")

    /**
     * Steps run strictly in order: foreground notification, INCOMPLETE_EXECUTING, issue summary
     * with one retry, downloadPrintIssue, then COMPLETE_SUCCESS. downloadPrintIssue runs for each
     * summary the repository emits, and the success state is written only once that stream
     * completes.
     */
    override fun createWork(): Single<Result> =
        Completable
            .fromAction { setForegroundAsync(createForegroundInfo(notificationBuilder.build())) }
            .andThen(updateDownloadStatus(printIssueId, DownloadState.INCOMPLETE_EXECUTING))
            .doOnSubscribe { Logger.debug().log("Starting download for print replica $printIssueId") }
            .andThen(issueRepository.observeIssueSummary(printIssueId).retry(1))
            .flatMapCompletable(::downloadPrintIssue)
            .andThen(updateDownloadStatus(printIssueId, DownloadState.COMPLETE_SUCCESS))
            .doFinally {
                // doFinally runs whether the chain succeeds, fails or is disposed, so the
                // semaphore and notification are released on every exit path.
                semaphore.release()
                notificationManager.cancel(notificationId)
            }
            .toSingle {
                // Reached only after every step above completed without error.
                Logger.debug().log("Issue download success: $printIssueId")
                Result.success()
            }
            .onErrorResumeNext { throwable ->
                Logger
                    .error()
                    .log(throwable, "Issue download failed: $printIssueId")

                // updateDownloadStatus swallows write errors, so the worker still reports failure
                // even if the error state cannot be saved.
                updateDownloadStatus(printIssueId, DownloadState.COMPLETE_ERROR)
                    .andThen(Single.just(Result.failure()))
            }
            .subscribeOn(Schedulers.io())

    override fun configureDependencies(dependencies: PrintIssueWorkConfig) {
        printIssueDownloadDao = dependencies.printIssueDownloadDao
        entityReferenceDao = dependencies.entityReferenceDao
        issueRepository = dependencies.printIssueRepository
        imageFileStore = dependencies.imageFileStore
        imageUrlResolverThumbnails = dependencies.imageUrlResolverThumbnails
        // The handle ties the shared semaphore to this worker and the work manager;
        // downloadPrintIssue obtains it and doFinally or onStopped releases it.
        semaphore = WorkerSemaphore.Handle(this, dependencies.semaphore, dependencies.workManager)
        notificationHelper = dependencies.notificationHelper
    }

    /**
     * Stopping disposes the chain, so the state written here, not COMPLETE_ERROR, is what remains
     * for an interrupted download.
     */
    override fun onStopped() {
        super.onStopped()

        semaphore.release()
        // Fire-and-forget: it subscribes on its own and does not block onStopped.
        updatePrintIssueDownloadIfCancelingBeforeCompletion()
    }

    // region Download procedure

    /**
     * The complete download procedure, with issue-level granularity. This procedure tracks the
     * references to downloaded assets.
     */
    private fun downloadPrintIssue(printIssue: PrintIssue): Completable =
        issueRepository
            .observeIssue(printIssueId)
            .retry(1)
            .flatMapCompletable { issue ->
                // Update the download notification with the Issue title before downloading.
                Completable
                    .fromAction {
                        notificationManager.updateNotification(
                            notificationBuilder, issue.title
                        )
                    }
                    .andThen(semaphore.obtain()) // Take a semaphore, limiting the number of concurrent executions.
                    .andThen(downloadThumbnail(issue.thumbnail))
                    .andThen(downloadThumbnail(issue.coverThumbnail))
                    .andThen(
                        entityReferenceDao.insertIssueReference(
                            printIssueId = printIssueId,
                            entityId = issue.id
                        )
                    )
                    .andThen(
                        downloadImages(printIssue, notificationBuilder)
                    )
            }

    /**
     * Resolves the thumbnail url and downloads it, retrying once. Completes right away when
     * there is no url to download.
     */
    private fun downloadThumbnail(thumbnail: Image?): Completable =
        thumbnail?.url?.let { url ->
            imageUrlResolverThumbnails
                .resolve(ImageUrlResolver.ImageRequest.FromUrlAndAspectRatio(url))
                ?.first
                ?.let { downloadImage(it).retry(1) }
        } ?: Completable.complete()

    /**
     * Downloads all images associated with the provided print replica, along with their
     * thumbnails, and updates the notification progress after each page.
     *
     * Concurrency is throttled to 3 pages at a time.
     */
    private fun downloadImages(
        printIssue: PrintIssue,
        notificationBuilder: NotificationCompat.Builder
    ): Completable {
        // Several page blocks can finish at the same time, so the shared counter is atomic to give
        // each finished page a distinct progress value.
        val progress = AtomicInteger(0)
        val pageCount = printIssue.pages.size

        // Each page uses its Fit crop URL, else its plain URL, else an empty string, which
        // downloadImage skips.
        return printIssue
            .pages
            .map { it.image.findCrop(AspectRatio.Fit)?.url ?: it.image.url ?: "" }
            .foldWithThrottledConcurrency(limit = 3) { url ->
                downloadImage(url)
                    .andThen(downloadImage(resolveThumbnailUrl(url)))
                    .andThenAction {
                        // The counter only advances when the notification is posted; with 10
                        // pages, the third posted completion shows a bar of 3 of 10.
                        if (notificationHelper.hasNotificationPermission()) {
                            notificationBuilder.setProgress(pageCount, progress.incrementAndGet(), false)
                            notificationManager.notify(notificationId, notificationBuilder.build())
                        }
                    }
            }
    }

    // endregion

    private fun updatePrintIssueDownloadIfCancelingBeforeCompletion() {
        // Reads the stored download once the worker is stopped; any error, including the 30 second
        // timeout, is dropped by onErrorComplete.
        printIssueDownloadDao
            .observePrintIssue(printIssueId)
            .flatMapCompletable {
                // Terminal states are left untouched, so a finished success or error is not
                // overwritten with INCOMPLETE_PAUSED.
                if (!it.downloadState.terminal) {
                    Logger.debug().log("Download Issue canceled before completion.")
                    printIssueDownloadDao
                        .updateSingle(it.copy(downloadState = DownloadState.INCOMPLETE_PAUSED))
                        .ignoreElement()
                } else Completable.complete()
            }
            .timeout(30L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }

    // region Utilities

    private fun updateDownloadStatus(printIssueId: String, state: DownloadState): Completable =
        printIssueDownloadDao.updateDownloadState(printIssueId, state).onErrorComplete()

    /**
     * A blank URL completes at once. Otherwise the file is read through the image store and its
     * URI is saved as a reference; retry(1) repeats both read and insert once, and a second
     * failure is logged and fails the download.
     */
    private fun downloadImage(url: String): Completable =
        if (url.isNotBlank()) {
            imageFileStore
                .readUrl(url)
                .doOnSubscribe { Logger.debug().log("Start downloading image: $url") }
                .flatMapCompletable { (uri, _) ->
                    entityReferenceDao.insertImageFileReference(
                        printIssueId = printIssueId,
                        entityId = uri.toString()
                    )
                }
                .retry(1)
                .doOnError { Logger.error().log(it, "Error downloading image: $url") }
        } else Completable.complete()

    /**
     * If the resolver returns null, requireNotNull throws IllegalArgumentException inside the page
     * block, which fails the page stream and so the whole download.
     */
    private fun resolveThumbnailUrl(url: String): String =
        requireNotNull(
            imageUrlResolverThumbnails
                .resolve(ImageUrlResolver.ImageRequest.FromUrlAndAspectRatio(url))
                ?.first
        )

    /**
     * Applies the provided block to every item, with at most [limit] blocks running at once.
     * Each completed block starts the next pending item.
     */
    private fun <T : Any> List<T>.foldWithThrottledConcurrency(
        limit: Int,
        block: (T) -> Completable
    ): Completable {
        // A limit of zero or less throws IllegalArgumentException before any work starts.
        require(limit > 0)

        // Holds the items beyond the first limit; one is taken each time a block finishes.
        val itemIterator = asSequence().drop(limit).iterator()
        // Feeds pending items back into the merge below as earlier blocks complete.
        val relay = PublishSubject.create<T>()

        // The first limit items start at once and later items arrive through the relay, so at most
        // limit blocks run together. An empty list uses an empty stream instead of the relay,
        // because with no completions nothing would ever complete the relay and the merge would
        // never finish.
        return Observable.merge(
                if (isEmpty()) Observable.empty() else relay.hide().serialize(),
                Observable.fromIterable(asSequence().take(limit).asIterable())
            )
            .flatMapSingle { block.invoke(it).toSingleDefault(Unit) }
            .serialize()
            .flatMapCompletable {
                // Example with 5 items and limit 3: items 1 to 3 start, the first two completions
                // start items 4 and 5, and the third completes the relay.
                Completable.fromAction {
                    if (itemIterator.hasNext()) {
                        relay.onNext(itemIterator.next())
                    } else {
                        // With fewer items than limit this runs more than once; extra onComplete
                        // calls on a completed PublishSubject are ignored, and the merge ends once
                        // all started blocks have finished.
                        relay.onComplete()
                    }
                }
            }
    }

    // endregion
}
