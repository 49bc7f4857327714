/*
 * Queues print-issue downloads through WorkManager, keeps a per-issue download record in a DAO,
 * and exposes that record's state and add/remove events as Rx streams. startDownload stores a
 * QUEUED record, enqueues unique work named by the issue id, publishes an Add event, then follows
 * the stored state. deleteDownload and cancelDownload remove the record and the issue and publish
 * a Remove event, which observeContent turns into navigation items. Status queries first check
 * that a record exists and, on the first read, reconcile the stored state with whether the work
 * has finished.
 */
package com.evtetec.torsarex.persistence

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.evtetec.log.Logger2
import com.evtetec.extension.rx.andThenAction
import com.evtetec.model.core.NavigationItem
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef
import com.evtetec.model.issue.persistence.PrintIssueDao
import com.evtetec.model.issue.persistence.PrintIssueDownload
import com.evtetec.model.issue.persistence.getCompleteSuccessEntries
import com.evtetec.model.issue.persistence.getCompleteSuccessIds
import com.evtetec.model.issue.persistence.getQueuedOrIncompleteEntries
import com.evtetec.model.issue.persistence.getQueuedOrIncompleteIds
import com.evtetec.model.issue.persistence.printIssueExists
import com.evtetec.persistence.printissue.work.buildDownloadRequest
import com.jakewharton.rxrelay2.PublishRelay
import app.issue.ContentSource
import app.issue.IssueRepository
import app.issue.QueueAction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class TorsaRexPrintIssueDownloadService(
    private val printIssueDownloadDao: PrintIssueDao,
    private val issueRepository: IssueRepository,
    private val workManager: WorkManager,
    private val contentReferenceConstructor: (String) -> EntityRef.EntityReference<*>
) : ContentSource {

    /**
     * Receives the id of each download whose record and issue were both deleted.
     */
    private val downloadIdSubject = PublishSubject.create<String>()
    /**
     * Carries Add and Remove events to observeContent; a relay never terminates, and subscribers
     * only see events published after they subscribe.
     */
    private val downloadChangeRelay = PublishRelay.create<QueueAction>()

    private fun createDownloadWorkRequest(id: String): OneTimeWorkRequest {
        return buildDownloadRequest(id)
    }

    private fun emitQueuedEvent(id: String) {
        downloadChangeRelay.accept(QueueAction.Add(id))
    }

    override fun startDownload(id: String): Observable<DownloadState> {
        // Building the request inside fromCallable defers it to subscription. After queuing, the
        // stream follows the stored record and completes after emitting the first inactive state,
        // which takeUntil still passes on.
        return Single.fromCallable { createDownloadWorkRequest(id) }
            .flatMapCompletable { workRequest ->
                Logger2.debug().log("Downloading print issue $id")

                // Links the issue id to the generated work id, starting in QUEUED.
                val queuedRecord = PrintIssueDownload(
                    id,
                    workRequest.id,
                    DownloadState.QUEUED
                )

                // The record is written before the work is enqueued, and the Add event is
                // published only after both steps succeed.
                printIssueDownloadDao.insertSingle(queuedRecord)
                    .ignoreElement()
                    .andThenAction {
                        Logger2.debug().log("Work queued for print issue $id")
                        // With the issue id as the unique name and REPLACE, starting the same
                        // issue again cancels its pending or running work and queues the new
                        // request.
                        workManager.enqueueUniqueWork(
                            id,
                            ExistingWorkPolicy.REPLACE,
                            workRequest
                        )
                    }
                    .doOnComplete { emitQueuedEvent(id) }
            }
            .andThen(
                printIssueDownloadDao.getPrintIssue(id)
                    .map { it.downloadState }
                    .takeUntil { !it.active }
            )
            .subscribeOn(Schedulers.io())
    }

    override fun deleteDownload(id: String): Completable {
        // When no record exists, nothing is deleted, but the chain still completes and a Remove
        // event is still published.
        return printIssueDownloadDao.printIssueExists(id)
                .filter { it }
                .flatMapCompletable {
                    // The record is removed before the issue, and the delete request is emitted
                    // only when both deletions succeed.
                    printIssueDownloadDao.deletePrintIssue(id)
                            .andThen(issueRepository.deleteIssue(id))
                            .doOnComplete { emitDeleteRequest(id) }
                }.doOnComplete { emitDeleted(id) }
            .subscribeOn(Schedulers.io())
    }

    private fun emitDeleteRequest(id: String) {
        downloadIdSubject.onNext(id)
    }

    private fun emitDeleted(id: String) {
        downloadChangeRelay.accept(QueueAction.Remove(id))
    }

    /**
     * Emits nothing when no record exists. With initial set, it reports the reconciled current
     * state; otherwise it skips the current state and follows later changes.
     */
    private fun statusFlow(id: String, initial: Boolean): Observable<DownloadState> {
        return printIssueDownloadDao.printIssueExists(id)
                .flatMapObservable { exists ->
                    if (exists) {
                        val printIssueFlowable = printIssueDownloadDao.getPrintIssue(id)
                        if (initial) {
                            printIssueFlowable.initStatusFlowable(id)
                        }
                        else {
                            printIssueFlowable.downloadStateObservable()
                        }
                    }
                    else
                        Observable.empty()
                }
            .subscribeOn(Schedulers.io())
    }

    // Corrects the stored state when the download work has already finished:
    // a queued download reports no state, an executing one is shown as paused.
    private fun Observable<PrintIssueDownload>.initStatusFlowable(id: String): Observable<DownloadState> {
        // Only the current record is read, so at most one state is emitted. For example, a stored
        // INCOMPLETE_EXECUTING with finished work is reported as INCOMPLETE_PAUSED.
        return take(1)
            .flatMap { download ->
                Single.fromCallable { workIsFinished(id) }
                    .subscribeOn(Schedulers.io())
                    .flatMapObservable { finished ->

                        val changedState = when {
                            download.downloadState == DownloadState.QUEUED && finished -> null
                            download.downloadState == DownloadState.INCOMPLETE_EXECUTING && finished -> DownloadState.INCOMPLETE_PAUSED
                            else -> download.downloadState
                        }

                        if (changedState != null) Observable.just(changedState)
                        else Observable.empty()
                    }
            }
    }

    private fun workIsFinished(id: String): Boolean {
        // get() blocks until WorkManager answers, which is why callers run this on the io
        // scheduler. The result is true if any work under this name is in a finished state, and
        // false when none is found.
        val infos = workManager.getWorkInfosForUniqueWork(id).get()
        return infos.any { it.state.isFinished }
    }

    // Emits the states after the current one, up to and including the first inactive one.
    private fun Observable<PrintIssueDownload>.downloadStateObservable(): Observable<DownloadState> {
        return skip(1)
            .map { it.downloadState }
            .takeUntil { !it.active }
    }

    override fun observeContent(): Observable<NavigationItem> {
        return downloadChangeRelay.hide()
            .map {
                val ref by lazy { contentReferenceConstructor(it.id) }
                when (it) {
                    is QueueAction.Add -> NavigationItem.Added(ref)
                    is QueueAction.Remove -> NavigationItem.Removed(ref)
                    is QueueAction.Cancel -> NavigationItem.Cancelled(ref)
                }
            }
    }

    /**
     * Yields a Maybe that is empty when no record exists or when queued work has already finished.
     */
    override fun observeDownloadState(id: String) = statusFlow(id, true).firstElement()

    /**
     * Skips the state stored at subscription, so it emits only on later changes.
     */
    override fun getDownloadState(id: String) = statusFlow(id, false)

    override fun cancelDownload(id: String): Completable {
        return Completable.create { emitter ->
            try {
                // Blocks until the cancellation is recorded. Any failure is passed on unless the
                // subscriber has already disposed, and the download is deleted only after
                // cancellation succeeds.
                workManager.cancelUniqueWork(id).result.get()
                if (!emitter.isDisposed) emitter.onComplete()
            } catch (t: Throwable) {
                if (!emitter.isDisposed) emitter.onError(t)
            }
        }.andThen(deleteDownload(id)).subscribeOn(Schedulers.io())
    }

    /**
     * Returns entries that are queued or incomplete, while observePersistedIssues returns those
     * that completed successfully.
     */
    override fun getPersistedIssues(): Single<List<PrintIssueDownload>> {
        return printIssueDownloadDao.getQueuedOrIncompleteEntries()
                .subscribeOn(Schedulers.io())
    }

    /**
     * Returns ids of completed successful downloads, while getPersistedIssueIds returns ids that
     * are queued or incomplete.
     */
    override fun observePersistedIssueIds(): Single<List<String>> {
        return printIssueDownloadDao.getCompleteSuccessIds()
                .subscribeOn(Schedulers.io())
    }

    override fun observePersistedIssues(): Single<List<PrintIssueDownload>> {
        return printIssueDownloadDao.getCompleteSuccessEntries()
                .subscribeOn(Schedulers.io())
    }

    override fun getPersistedIssueIds(): Single<List<String>> {
        return printIssueDownloadDao.getQueuedOrIncompleteIds()
                .subscribeOn(Schedulers.io())
    }
}
