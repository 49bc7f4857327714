/*
 * Tracks article downloads by pairing a row in the article download store with unique WorkManager
 * work named by the article id. observeDownloadState writes a QUEUED row, enqueues the work, then
 * streams the row's state until it is no longer active. getDownloadState and
 * observeDownloadProgress both go through observeStatus, which emits nothing when no row exists.
 * The first checks the stored state against whether the work has finished, and the second follows
 * only later changes. Deleting removes the row and then unlikes the article.
 */
package com.evtetec.torsarex.persistence

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import article.model.ArticleRepository
import article.model.DownloadRepository
import com.evtetec.extension.rx.andThenAction
import com.evtetec.extension.rx.successIfActive
import com.evtetec.log.Logger2
import com.evtetec.model.article.persistence.ArticleDownload
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao
import com.evtetec.model.article.persistence.ArticleDownloadRepository
import com.evtetec.model.article.persistence.contains
import com.evtetec.model.article.persistence.issueReferenceExists
import com.evtetec.model.article.persistence.photoReferenceExists
import com.evtetec.model.core.DownloadState
import com.evtetec.persistence.article.work.createRequest
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers

class TorsaRexArticleDownloadService(
    private val articleDownloadDao: ArticleDownloadRepository,
    private val articleRepository: ArticleRepository,
    private val articleDownloadEntityReferenceDao: ArticleDownloadEntityReferenceDao,
    private val workManager: WorkManager): DownloadRepository {

  private fun createWorkRequest(id: String): OneTimeWorkRequest {
    return createRequest(id)
  }

  /**
   * Checking contains first lets an unknown id complete empty instead of waiting on a row that
   * never appears.
   */
  private fun observeStatus(id: String, transformer : ObservableTransformer<ArticleDownload, DownloadState>): Observable<DownloadState> {

    return articleDownloadDao.contains(id).flatMapObservable {
      if (it) {
        articleDownloadDao.getArticleDownload(id)
            .compose(transformer)
      } else {
        Observable.empty()
      }
    }.subscribeOn(Schedulers.io())
  }

  /**
   * Only the first stored row is read, and then the WorkManager state is queried once for it.
   */
  private fun transformStatus(id: String, upstream: Observable<ArticleDownload>) :
      io.reactivex.ObservableSource<DownloadState> = upstream
      .take(1L)
      .flatMap { articleDownload ->


        Single.create<Boolean> { emitter -> checkWorkFinished(id, emitter) }
            .subscribeOn(Schedulers.io())
            .flatMapObservable { isWorkFinished ->
              var state: DownloadState? = articleDownload.downloadState

              // For example, a row still QUEUED whose work already finished yields no value, so
              // getDownloadState's Maybe completes empty.
              if (state == DownloadState.QUEUED && isWorkFinished) {
                // If we are still waiting for a notification for a download
                // that isn't running, return null to indicate the download is not yet running
                state = null
              } else if (state == DownloadState.INCOMPLETE_EXECUTING && isWorkFinished) {
                // The work has finished before the download completed,
                // so the download is reported as INCOMPLETE_PAUSED
                state = DownloadState.INCOMPLETE_PAUSED
              }


              // A state cleared to null becomes an empty stream rather than an error.
              state?.let { Observable.just(it) } ?: Observable.empty()
            }
      }

  /**
   * skip drops the value current at subscription, and takeUntil emits the first inactive state and
   * then completes.
   */
  private fun transformStatusUpdates(upstream: Observable<ArticleDownload>):
      io.reactivex.ObservableSource<DownloadState> {
    return upstream
        .skip(1L)
        .map { it.downloadState }
        .takeUntil { !it.active }
  }

  /**
   * Blocks on the future, so transformStatus subscribes this on the io scheduler. It succeeds with
   * true if any work info for the name has finished, and false for an empty list.
   */
  private fun checkWorkFinished(id: String, emitter: SingleEmitter<Boolean>) {
    try {
      val list = workManager.getWorkInfosForUniqueWork(id).get()
      emitter.successIfActive(list.any { it.state.isFinished })

    } catch (ex: InterruptedException) {
      // tryOnError avoids routing the error to the global handler if the subscriber has already
      // disposed.
      emitter.tryOnError(ex)
    } catch (ex: Exception) {
      emitter.onError(ex)
    }
  }

  override fun observeDownloadState(id: String): Observable<DownloadState> {
    return Single.fromCallable { createWorkRequest(id) }
        //Insert the queued download and enqueue a workRequest into the work manager
        .flatMapCompletable { workRequest ->
          Logger2.debug().log("Downloading article $id")
          // The row, holding the request's id, is stored before the work is enqueued, so the row
          // exists before the work can run.
          return@flatMapCompletable articleDownloadDao
              .insertSingle(ArticleDownload(id, workRequest.id, DownloadState.QUEUED))
              .ignoreElement()
              .andThenAction {
                Logger2.debug().log("Work queued for article $id")
                // REPLACE cancels any existing work under the same unique name before adding this
                // request.
                workManager.enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, workRequest)
              }
        }
  //Observe the Download Status
        .andThen(articleDownloadDao
            .getArticleDownload(id)
            .map { articleDownload -> articleDownload.downloadState }
            .takeUntil { downloadState -> !downloadState.active })
        .subscribeOn(Schedulers.io())
  }

  /**
   * Returns a [io.reactivex.Completable] that delete the download mapped with the [id]
   */
  override fun deleteDownload(id: String): io.reactivex.Completable {
    // The row is removed before the article is unliked, and an error from the delete skips the
    // unlike.
    return cancelDownload(id)
        .andThen(articleRepository.unlikeArticle(id))
        .subscribeOn(Schedulers.io())
  }

  override fun getDownloadedIds(): Single<List<String>> {
    return articleDownloadDao.getArticleIds().subscribeOn(Schedulers.io())
  }

  override fun getDownloadingIds(): Single<List<String>> {
    return articleDownloadDao.downloadingArticleIds().subscribeOn(Schedulers.io())
  }

  override fun getDownloadState(id: String): Maybe<DownloadState> {
    // Only the first reconciled state is kept, and the Maybe is empty when the row is missing or
    // still queued without running work.
    return observeStatus(id, ObservableTransformer<ArticleDownload, DownloadState> { transformStatus(id, it) })
        .firstElement()
  }

  override fun observeDownloadProgress(id: String): Observable<DownloadState> {
    return observeStatus(id, ObservableTransformer<ArticleDownload, DownloadState> { transformStatusUpdates(it) })
  }

  override fun requestDownload(id: String): io.reactivex.Completable {
    return io.reactivex.Completable.create {
      try {
        // Waits until WorkManager has recorded the cancellation before deleteDownload removes the
        // row and unlikes the article.
        workManager.cancelUniqueWork(id).result.get()
        if (!it.isDisposed) it.onComplete()

      } catch (t: Throwable) {
        if (!it.isDisposed) it.onError(t)
      }
    }
        .andThen(deleteDownload(id))
        .subscribeOn(Schedulers.io())
  }

  override fun isPhotoDownloaded(photoId: String): Single<Boolean> {
    return articleDownloadEntityReferenceDao.photoReferenceExists(photoId)
  }

  /**
   * Only the stored row is deleted here, and WorkManager work for the id is not touched.
   */
  override fun cancelDownload(id: String): io.reactivex.Completable {
    return articleDownloadDao
        .deleteArticle(id)
        .doOnComplete { Logger2.debug().log("Deleting Article Download: $id") }
        .subscribeOn(Schedulers.io())
  }

  override fun isIssueDownloaded(issueId: String): Single<Boolean> {
    return articleDownloadEntityReferenceDao.issueReferenceExists(issueId)
  }

  override fun getDownloadedIssueIds(): Single<List<String>> {
    return articleDownloadDao.getIssueIds()
        .subscribeOn(Schedulers.io())
  }
}
