/*
 * Tracks and drives the download of a digital issue by fanning out to the per-article download
 * repository for each non-interactive feature and entity of the issue. Each public method looks up
 * the issue, turns it into article ids, and merges, concatenates or reduces the per-article
 * streams into one issue-level state. Queue actions go through a shared relay that
 * observeDownloads turns into navigation items built by the injected reference constructor. A
 * shared atomic flag, set at the start of cancelDownload and startDownload, limits how many Cancel
 * events a cancellation publishes.
 */
package com.evtetec.torsarex.persistence

import article.model.DownloadRepository
import com.evtetec.extension.rx.whenDone
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.NavigationItem
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.issue.DownloadService
import app.issue.Issue2
import app.issue.IssueRepository
import app.issue.QueueAction
import optional.emptyOptional
import optional.toOptional
import java.util.Comparator
import java.util.concurrent.atomic.AtomicBoolean

class TorsaRexDigitalIssueDownloadService (
    private val issueRepository: IssueRepository,
    private val articleDownloadService: DownloadRepository,
    private val contentReferenceConstructor: (String) -> EntityRef.EntityReference<*>
) : DownloadService {
    /**
     * PublishRelay never terminates and does not replay, so only subscribers present when an
     * action is accepted see it.
     */
    private val downloadChanges: PublishRelay<QueueAction> = PublishRelay.create()
    /**
     * Starts true and is set to true again at the start of cancelDownload and startDownload.
     */
    private val cancelFlag: AtomicBoolean = AtomicBoolean(true)
    private val statusComparator: StatusComparator = StatusComparator()

    /**
     * A null state becomes an empty Maybe, so progress completes without a value.
     */
    private fun DownloadState?.justStatus() : Maybe<DownloadState> =
        this?.let {
            Maybe.just(it)
        } ?: Maybe.empty()

    private fun articleIds(issue: Issue2) : List<String> {
        // Features come before entities; an issue without a digital issue yields no ids.
        val issueJustArticles = issue.digitalIssue?.let {
            it.features.asSequence() + it.entities.asSequence()
        } ?: emptySequence()

        // Duplicate ids are kept.
        return issueJustArticles.filter { !(it.content.type == "interactive") }.map { it.content.id }.toList()
    }


    /**
     * Emits QUEUED and publishes Add on subscription, then re-reads each article's state on every
     * change. The scan makes COMPLETE_ERROR sticky, and last emits one folded state only after
     * every article stream completes. Example: QUEUED, COMPLETE_ERROR, COMPLETE_SUCCESS folds to
     * COMPLETE_ERROR. With no articles, the merge completes at once and the scan seed gives
     * QUEUED.
     */
    override fun observeDownloadState(id: String) : Observable<DownloadState> {
        return issueRepository.observeIssue(id)
            .flatMapObservable { issue ->
                Observable.just(DownloadState.QUEUED)
                    .doOnSubscribe { downloadChanges.accept(QueueAction.Add(id)) }
                    .concatWith (
                        Observable.merge(
                            articleIds(issue).map { articleId ->
                                articleDownloadService.observeDownloadState(articleId)
                                    .flatMap { articleDownloadService.getDownloadState(articleId).toObservable() }
                            }
                        ).scan(DownloadState.QUEUED) { previousState, currentState ->
                            // once an error is reached it is kept
                            if (previousState != DownloadState.COMPLETE_ERROR) currentState else previousState
                        }.last(DownloadState.COMPLETE_ERROR)
                    )
            }
            .subscribeOn(Schedulers.io())

    }

    override fun observeDownloads(): Observable<NavigationItem> {
        return downloadChanges.hide().map { downloadChange: QueueAction ->
            val contentRef= contentReferenceConstructor(downloadChange.id)
            when (downloadChange) {
                is QueueAction.Add -> NavigationItem.Added(contentRef)
                is QueueAction.Remove -> NavigationItem.Removed(contentRef)
                is QueueAction.Cancel -> NavigationItem.Cancelled(contentRef)
            }
        }
    }

    /**
     * Reads each article's current state in order, with a missing state as an empty optional. The
     * reduce, seeded with COMPLETE_SUCCESS, keeps the lowest rank. Example: EXECUTING then PAUSED
     * gives PAUSED. An empty optional ranks lowest, so one missing state makes the result empty.
     * With no articles, the result is COMPLETE_SUCCESS.
     */
    override fun observeDownloadProgress(id: String) : Maybe<DownloadState> {
        return issueRepository.observeIssue(id)
            .flatMapMaybe { issue ->
                Single.concat(
                    articleIds(issue).asSequence().map { articleId ->
                        articleDownloadService.getDownloadState(articleId)
                            .map { it.toOptional() }
                            .toSingle(emptyOptional())
                    }.asIterable()
                )
                    // keeps the lowest ranked state of all articles
                    .reduce(DownloadState.COMPLETE_SUCCESS.toOptional()) { result, current ->
                        if (statusComparator.compare(result.value, current.value) >= 0) current else result
                    }
                    .toMaybe()
                    .flatMap { it.value.justStatus() }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the snapshot from observeDownloadProgress, which is nothing if any article lacks a
     * state. After that completes, it merges the per-article progress streams and emits one final
     * state with the same sticky error rule.
     */
    override fun getDownloadState(id: String): Observable<DownloadState> {
        return observeDownloadProgress(id).toObservable().concatWith(
            issueRepository.observeIssue(id)
                .flatMapObservable { issue ->
                    Observable.merge(
                        articleIds(issue).map { articleId ->
                            articleDownloadService.observeDownloadProgress(articleId)
                        }
                    ).scan(DownloadState.QUEUED) { previousState, currentState ->
                        if (previousState != DownloadState.COMPLETE_ERROR) currentState else previousState
                    }.last(DownloadState.COMPLETE_ERROR).toObservable()
                }
        ).subscribeOn(Schedulers.io())
    }

    override fun cancelDownload(id: String) : Completable {
        return issueRepository.observeIssue(id).flatMapCompletable { issue->
            cancelFlag.set(true)
            Completable.merge(
                articleIds(issue).map { articleId ->
                    articleDownloadService.cancelDownload(articleId).whenDone {
                        if(cancelFlag.compareAndSet(true, false)) {
                            downloadChanges.accept(QueueAction.Cancel(id))
                        }
                    }
                }
            )
        }.subscribeOn(Schedulers.io())
    }

    override fun startDownload(id: String): Completable {
        return issueRepository.observeIssue(id).flatMapCompletable { issue ->
            cancelFlag.set(true)

            // Remove is published before any deletion starts, and concat runs the deletions one
            // after another.
            downloadChanges.accept(QueueAction.Remove(id))


            Completable.concat(
                articleIds(issue).map { articleId ->
                    articleDownloadService.deleteDownload(articleId)
                }
            )
        }.whenDone {
            if(cancelFlag.get()) {
                cancelFlag.set(false)

            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Orders states by rank and places null below every state: both null gives 0, null first gives
     * -1, and null second gives 1.
     */
    class StatusComparator : Comparator<DownloadState?> {
        override fun compare(result: DownloadState?, current: DownloadState?): Int =
            result?.let { result->
                current?.let { current->
                    fun DownloadState.rank() : Int {
                        // This when has no else, so a new DownloadState value will not compile
                        // until it gets a rank here.
                        return when(this) {
                            DownloadState.COMPLETE_ERROR -> 0
                            DownloadState.INCOMPLETE_PAUSED -> 1
                            DownloadState.QUEUED -> 2
                            DownloadState.INCOMPLETE_EXECUTING -> 3
                            DownloadState.COMPLETE_SUCCESS -> 4
                        }
                    }

                    // Example: QUEUED against COMPLETE_ERROR compares 2 with 0 and gives 1.
                    result.rank().compareTo(current.rank())
                } ?: 1
            } ?: if(current == null) 0 else -1

    }
}
