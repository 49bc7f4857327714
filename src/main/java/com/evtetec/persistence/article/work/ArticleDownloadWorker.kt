/*
 * Downloads an Article's images to local storage as a foreground WorkManager job that shows
 * progress in a notification. createWork marks the download as executing, loads the Article, sets
 * the notification title, obtains a semaphore slot, then downloads section images, the Article
 * thumbnail and issue images at most three at a time. Each stored file, photo and issue is
 * recorded as a reference under the Article id. Success marks the download complete; any error is
 * logged, marks it as errored and returns a failure result. Disposal releases the semaphore and
 * cancels the notification; onStopped releases it and marks an unfinished download as paused.
 */
package com.evtetec.persistence.article.work

import android.content.Context
import androidx.work.WorkerParameters
import article.model.Article2
import article.model.ArticleRepository
import com.evtetec.articleviewernative.view.ArticleImageResolver
import com.evtetec.extension.rx.andThenAction
import com.evtetec.log.Logger2
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao
import com.evtetec.model.article.persistence.ArticleDownloadRepository
import com.evtetec.model.article.persistence.insertImageFileReference
import com.evtetec.model.article.persistence.insertIssueReference
import com.evtetec.model.article.persistence.insertPhotoReference
import com.evtetec.model.article.persistence.updateDownloadState
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Photo2
import com.evtetec.persistence.core.work.EntityDownloadWorker
import com.evtetec.persistence.core.work.WorkerSemaphore
import com.evtetec.store.image.ImageFileStore
import com.evtetec.ui.image.ImageUrlResolver
import app.content.ContentApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.issue.IssueRepository
import java.util.concurrent.TimeUnit
import app.android.NotificationPermissions

/**
 * Input-data key for the Article id; the constructor fails without it.
 */
private const val ARTICLE_ID = "ARTICLE_ID"

/**
 * A worker that downloads images for the Article with the given id.
 */
class ArticleDownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : EntityDownloadWorker<ArticleDownloadDependencies>(appContext, workerParams) {
    /**
     * Read during construction, so a missing id throws IllegalArgumentException from
     * requireNotNull before any work is scheduled.
     */
    private val articleId: String = requireNotNull(inputData.getString(ARTICLE_ID)) {
        "Cannot launch Article download without an Article id."
    }
    /**
     * All lateinit fields are assigned only in configureDependencies; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var articleDownloadDao: ArticleDownloadRepository
    private lateinit var entityReferenceDao: ArticleDownloadEntityReferenceDao
    private lateinit var articleRepository: ArticleRepository
    private lateinit var issueRepository: IssueRepository
    private lateinit var photoRepository: ContentApi
    private lateinit var imageFileStore: ImageFileStore
    private lateinit var imageUrlResolverFullSize: ArticleImageResolver
    private lateinit var imageUrlResolverThumbnails: ImageUrlResolver
    private lateinit var semaphore: WorkerSemaphore.Handle
    private lateinit var notificationHelper: NotificationPermissions

    override fun configureDependencies(dependencies: ArticleDownloadDependencies) {
        articleDownloadDao = dependencies.articleDownloadDao
        entityReferenceDao = dependencies.entityReferenceDao
        articleRepository = dependencies.articleRepository
        issueRepository = dependencies.issueRepository
        photoRepository = dependencies.photoRepository
        imageFileStore = dependencies.imageFileStore
        imageUrlResolverFullSize = dependencies.articleImageUrlResolver
        imageUrlResolverThumbnails = dependencies.imageUrlResolverThumbnails
        // The handle binds the shared semaphore to this worker; createWork obtains it, and both
        // onStopped and disposal release it.
        semaphore = WorkerSemaphore.Handle(this, dependencies.semaphore, dependencies.workManager)
        notificationHelper = dependencies.notificationHelper
    }

    /**
     * getArticle is retried once, so it gets two attempts. The semaphore slot is taken only after
     * the Article loads, so a failed lookup never holds a slot. State writes swallow their own
     * errors, so a failing DAO write cannot fail the download.
     */
    override fun createWork(): Single<Result> =
        startForeground()
            .andThen(updateDownloadState(articleId, DownloadState.INCOMPLETE_EXECUTING))
            .andThen(articleRepository.getArticle(articleId).retry(1))
            .flatMapCompletable { article ->
                Completable.fromAction {
                    // Sets the Article title on the notification before the wait for a semaphore
                    // slot.
                    notificationManager.updateNotification(notificationBuilder, article.title)
                }
                    .andThen(semaphore.obtain())
                    .andThen(downloadContent(article))
            }
            .andThen(updateDownloadState(articleId, DownloadState.COMPLETE_SUCCESS))
            .toSingle { onDownloadSuccess() }
            .onErrorResumeNext { throwable: Throwable ->
                Logger2.error().log(throwable, "Article download failed: $articleId")
                // The error write also ignores failures, so this branch always ends in
                // Result.failure() rather than an error.
                updateDownloadState(articleId, DownloadState.COMPLETE_ERROR)
                    .onErrorComplete()
                    .andThen(Single.just(Result.failure()))
            }
            .doOnDispose { onWorkCancelled() }
            .subscribeOn(Schedulers.io())

    /**
     * Releases the slot first, then records a paused state if the download had not finished.
     */
    override fun onStopped() {
        super.onStopped()
        semaphore.release()
        updateDownloadIfCanceled()
    }

    /**
     * Runs the worker in the foreground with the download notification.
     */
    private fun startForeground() = Completable.fromAction {
        val notification = notificationBuilder.build()
        // The returned future is not awaited, so the chain continues right after the request.
        setForegroundAsync(createForegroundInfo(notification))
    }

    /**
     * Download the images of the Article's sections, its thumbnail and its issue into the local
     * file store, updating the notification's progress as each download completes.
     */
    private fun downloadContent(article: Article2): Completable {
        // Order is section images, then the Article thumbnail, then issue images. These
        // Completables do nothing until the fold subscribes to them.
        val content = (collectSectionDownloads(article).asSequence() +
            downloadThumbnail(article.thumbnail) +
            downloadIssue(article)).toList()
        // The progress bar maximum. With 5 downloads, the bar moves 1/5 through 5/5 as downloads
        // complete.
        val downloadSize = content.size
        // Shared by concurrent completions and changed only inside the lock on
        // notificationBuilder. It advances only while notification permission is granted.
        var progress = 0

        // Each download is retried once more here, on top of any retries inside it.
        return foldWithThrottledConcurrency(content, maxConcurrency = 3) { download ->
            download
                .retry(1)
                .andThenAction {
                    if (notificationHelper.hasNotificationPermission()) synchronized(notificationBuilder) {
                        notificationBuilder.setProgress(
                            downloadSize,
                            ++progress,
                            false
                        )
                        notificationManager.notify(
                            notificationId,
                            notificationBuilder.build()
                        )
                    }
                }
        }
    }

    /**
     * Only ImageSection, Photo and LeadPhoto sections produce downloads; mapNotNull drops every
     * other section type.
     */
    private fun collectSectionDownloads(article: Article2): List<Completable> =
        article.sections.mapNotNull { section ->
            when (section) {
                is ArticleSection.ImageSection -> downloadFullSizeSection(section)
                is ArticleSection.Photo -> downloadPhotoSection(section)
                is ArticleSection.LeadPhoto -> downloadLeadPhoto(section)
                else -> null
            }
        }

    /**
     * Uses the first element of the resolved pair as the URL. A null or blank URL means nothing to
     * download.
     */
    private fun downloadFullSizeSection(section: ArticleSection.ImageSection): Completable =
        imageUrlResolverFullSize.resolveSection(section)?.first
            ?.takeIf { it.isNotBlank() }
            ?.let { downloadImage(it) }
            ?: Completable.complete()

    private fun downloadLeadPhoto(section: ArticleSection.LeadPhoto): Completable =
        downloadPhoto(section.photoId) { photo ->
            imageUrlResolverFullSize.resolvePhotoDefault(photo)
        }

    private fun downloadPhotoSection(section: ArticleSection.Photo): Completable =
        downloadPhoto(section.photoId) { photo ->
            imageUrlResolverFullSize.resolvePhoto(section, photo)
        }

    /**
     * Fetches the photo and records its reference under the Article before downloading any image.
     * It then downloads the selected crop and, unless that crop is already Fit, the Fit version
     * too.
     */
    private fun downloadPhoto(
        photoId: String,
        selectedCropUrlProvider: (Photo2) -> Pair<String?, AspectRatio?>?
    ): Completable =
        photoRepository.getArticle(photoId)
            .doOnSubscribe { Logger2.debug().log("Downloading photo: $photoId") }
            .flatMap { photo ->
                entityReferenceDao.insertPhotoReference(articleId, photoId)
                    .andThen(Single.just(photo))
            }.flatMapObservable { photo ->
                val selectedCropUrl = selectedCropUrlProvider(photo)
                // A null pair has a null second value, which is not Fit, so in that case only the
                // Fit image is downloaded.
                val original = if (selectedCropUrl?.second != AspectRatio.Fit) {
                    // If the default crop isn't the original image, download it as well.
                    imageUrlResolverFullSize.resolveImage(photo.image, AspectRatio.Fit, null)?.first
                } else {
                    null
                }

                // filterNotNull drops missing URLs. If both are missing, the Observable is empty
                // and the photo completes with no downloads.
                Observable.fromIterable(listOf(selectedCropUrl?.first, original).filterNotNull())
            }.flatMapCompletable { url -> downloadImage(url) }

    /**
     * Download the thumbnail and the cover thumbnail of the issue to which the given Article
     * belongs, then store the reference from the Article to that issue. Completes immediately if
     * the Article has no issue.
     */
    private fun downloadIssue(article: Article2): Completable =
        article.findIssueName()?.let { issueRepository.observeIssue(it) }
            ?.flatMapCompletable { issue ->
                val thumbnail = downloadThumbnail(issue.thumbnail)
                val cover = downloadThumbnail(issue.coverThumbnail)
                val reference = entityReferenceDao.insertIssueReference(article.id, issue.id)
                // Runs in sequence, so the issue reference is stored only after both thumbnails
                // download.
                thumbnail.andThen(cover).andThen(reference)
            } ?: Completable.complete()

    /**
     * Download the thumbnail-sized version of the given [Image2] if it has a url that the resolver
     * can resolve; completes immediately otherwise.
     */
    private fun downloadThumbnail(thumbnail: Image2?): Completable =
        thumbnail?.url
            ?.let { url -> imageUrlResolverThumbnails.resolve(ImageUrlResolver.ImageRequest.FromUrlAndAspectRatio(url)) }
            ?.first
            ?.let(::downloadImage)?.retry(1)
            ?: Completable.complete()

    /**
     * Swallows DAO errors so state bookkeeping never fails the surrounding chain.
     */
    private fun updateDownloadState(articleId: String, downloadState: DownloadState) =
        articleDownloadDao.updateDownloadState(articleId, downloadState).onErrorComplete()

    /**
     * Marks the Article's download as [DownloadState.INCOMPLETE_PAUSED] if it has not reached a
     * terminal state yet, i.e. the work was stopped before the download completed.
     *
     * Called from [onStopped]; the update runs on the io scheduler, times out after 30 seconds
     * and ignores errors.
     */
    private fun updateDownloadIfCanceled() {
        // Subscribed on its own and not tied to the worker's chain, so it still runs after the
        // work is stopped.
        articleDownloadDao
            .observeArticleDownload(articleId)
            .flatMapCompletable { download ->
                if (!download.downloadState.terminal) {
                    Logger2.debug().log("Download Article canceled before completion.")
                    articleDownloadDao.updateSingle(
                        download.copy(downloadState = DownloadState.INCOMPLETE_PAUSED)
                    ).ignoreElement()
                } else {
                    Completable.complete()
                }
            }
            .timeout(30, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Logs before returning success, once the complete state has been written.
     */
    private fun onDownloadSuccess(): Result {
        Logger2.debug().log("Article download success: $articleId")
        return Result.success()
    }

    /**
     * Runs [transform] on at most [maxConcurrency] items at a time, starting the next item each
     * time one of the running downloads completes.
     */
    private fun <T : Any> foldWithThrottledConcurrency(
        list: List<T>,
        maxConcurrency: Int,
        transform: (T) -> Completable
    ): Completable {
        // A zero or negative limit throws IllegalArgumentException.
        require(maxConcurrency > 0)
        // Holds the items after the first maxConcurrency. It is advanced only in the completion
        // handler, so each item is started exactly once.
        val tail = list.asSequence().drop(maxConcurrency).iterator()
        val subject = PublishSubject.create<T>()
        // With an empty list, nothing would ever complete the subject, so an empty Observable is
        // used instead and the fold completes at once. serialize guards onNext calls arriving from
        // different threads.
        val start = if (list.isEmpty()) Observable.empty<T>() else subject.hide().serialize()

        // The first maxConcurrency items are emitted directly, and each completed transform feeds
        // one more item through the subject. Example with 5 items and a limit of 3: items 1 to 3
        // start, the first completion starts item 4, and the next starts item 5. Once the tail is
        // empty, later completions complete the subject. Any error in a transform fails the whole
        // fold.
        return Observable.merge(start, Observable.fromIterable(list.asSequence().take(maxConcurrency).asIterable()))
            .flatMapSingle { element -> transform(element).toSingleDefault(Unit) }
            .serialize()
            .flatMapCompletable {
                // Runs once per finished transform, which keeps at most maxConcurrency items in
                // flight.
                Completable.fromAction {
                    if (tail.hasNext()) {
                        subject.onNext(tail.next())
                    } else {
                        // Repeated onComplete calls after the first are ignored by the subject.
                        subject.onComplete()
                    }
                }
            }
    }

    /**
     * Called on disposal: frees the semaphore slot and removes the progress notification.
     */
    private fun onWorkCancelled() {
        semaphore.release()
        notificationManager.cancel(notificationId)
    }

    /**
     * readUrl stores the image and yields its uri, which is recorded as a file reference under the
     * Article id. retry(1) gives two attempts, and the error is logged only once both have failed.
     */
    private fun downloadImage(url: String): Completable =
        imageFileStore.readUrl(url)
            .doOnSubscribe { Logger2.debug().log("Start downloading image: $url") }
            .flatMapCompletable { (uri, _) ->
                entityReferenceDao.insertImageFileReference(articleId, uri.toString())
            }
            .retry(1)
            .doOnError { throwable -> Logger2.error().log(throwable, "Error downloading image: $url") }
}
