package com.evtetec.component.personalization.repository

import com.evtetec.extension.rx.andThenAction
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef.EntityReference
import downloads.DownloadChange
import java.util.concurrent.ConcurrentHashMap

/**
 * A decorator around client implementations of [DownloadPersonalizationRepository]. This
 * implementation will prevent multiple requests for the same [EntityReference] from being
 * processed while already in progress.
 */
class SynchronizedRequestDownloadPersonalizationRepository constructor(
        private val delegate: DownloadPersonalizationRepository
) : DownloadPersonalizationRepository {

    /**
     * Each decorator instance has its own lock table, so two decorators around the same delegate
     * do not block each other.
     */
    private val downloadLocks = DownloadLocks()

    /**
     * Each change is rebuilt from its reference alone. Completed events are rechecked against the
     * delegate's state updates for that reference before being passed on.
     */
    override fun downloadChangeEvents(): io.reactivex.Observable<DownloadChange> = delegate.downloadChangeEvents().flatMap { downloadChange ->
        when (downloadChange) {
            is DownloadChange.Added -> io.reactivex.Observable.just(DownloadChange.Added(downloadChange.reference))
            is DownloadChange.Updated -> io.reactivex.Observable.just(DownloadChange.Updated(downloadChange.reference))
            is DownloadChange.Completed -> delegate.downloadStateUpdates(downloadChange.reference)
                    .filter { it == DownloadState.COMPLETE_SUCCESS || it == DownloadState.INCOMPLETE_EXECUTING || it == DownloadState.QUEUED }
                    .map {
                        // Only COMPLETE_SUCCESS, INCOMPLETE_EXECUTING and QUEUED reach this point.
                        // COMPLETE_SUCCESS stays Completed, and the other two become Removed.
                        if (it == DownloadState.COMPLETE_SUCCESS) DownloadChange.Completed(downloadChange.reference) else DownloadChange.Removed(downloadChange.reference)
                    }
            is DownloadChange.Removed -> io.reactivex.Observable.just(DownloadChange.Removed(downloadChange.reference))
        }
    }

    /**
     * A second download for a reference that is already locked gets the lockDenied result and
     * never reaches the delegate. The lock is released by the two callbacks chained on the
     * delegate stream, or by cancelDownload.
     */
    override fun download(contentReference: EntityReference<*>?): io.reactivex.Observable<DownloadState> {
        return downloadLocks.withLock(
                lockedReference = contentReference,
                lockGranted = {
                    delegate.download(contentReference)
                            .doOnTerminate { downloadLocks.unlock(contentReference) }
                            .doOnDispose { downloadLocks.unlock(contentReference) }
                },
                lockDenied = {
                    io.reactivex.Observable.empty<DownloadState>()
                }
        ).flatMapObservable { it }
    }

    /**
     * This is not locked, so state can be read while a download holds the lock.
     */
    override fun observeDownloadState(contentReference: EntityReference<*>?): io.reactivex.Maybe<DownloadState> {
        return delegate.observeDownloadState(contentReference)
    }

    /**
     * This is not locked, so state updates can be followed while a download holds the lock.
     */
    override fun downloadStateUpdates(contentReference: EntityReference<*>?): io.reactivex.Observable<DownloadState> {
        return delegate.downloadStateUpdates(contentReference)
    }

    /**
     * The lock is released via andThenAction on the delegate's cancel, which lets a later download
     * for this reference through.
     */
    override fun cancelDownload(contentReference: EntityReference<*>?): io.reactivex.Completable {
        return delegate.cancelDownload(contentReference).andThenAction { downloadLocks.unlock(contentReference) }
    }

    /**
     * Deleting leaves the lock state untouched.
     */
    override fun deleteDownload(contentReference: EntityReference<*>?): io.reactivex.Completable {
        return delegate.deleteDownload(contentReference)
    }

    /**
     * A lock implementation for ensuring that a given [EntityReference] cannot have multiple download
     * requests executed in parallel.
     */
    private class DownloadLocks {
        /**
         * Keyed by the reference itself. A false value counts as unlocked, the same as an absent
         * key.
         */
        private val lockedReferences = ConcurrentHashMap<EntityReference<*>, Boolean>()

        /**
         * Takes the [lockedReference] that a download should be executed for and will call [lockGranted]
         * if the there is currently no lock; otherwise, it will call [lockDenied] when the reference
         * is currently locked.
         *
         * The [R] is what is returned either by [lockDenied] or [lockGranted] - as long as,
         * they both return the same type.
         */
        fun <R : Any> withLock(lockedReference: EntityReference<*>?, lockGranted: () -> R, lockDenied: () -> R): io.reactivex.Single<R> {
            // The check and the set happen under one monitor, so two callers cannot both see the
            // reference as unlocked.
            return io.reactivex.Single.fromCallable {
                // The lock is granted only if the reference is not already locked.
                synchronized(lockKey(lockedReference)) {
                    // A null reference throws here instead of being treated as unlocked.
                    if (lockedReferences[requireNotNull(lockedReference)] == true) {
                        lockDenied()
                    } else {
                        // The lock is set before lockGranted runs, so the request already counts
                        // as in progress.
                        lock(lockedReference)
                        lockGranted()
                    }
                }
            }.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        }

        /**
         * Unlocks the given [lockedReference] restoring it so that another download can be performed.
         */
        fun unlock(lockedReference: EntityReference<*>?) {
            setLockState(lockedReference, false)
        }

        private fun lock(lockedReference: EntityReference<*>?) {
            setLockState(lockedReference, true)
        }

        /**
         * The interned id gives one monitor instance per id, so every caller for the same id
         * synchronizes on the same object.
         */
        private fun lockKey(lockedReference: EntityReference<*>?): String = requireNotNull(lockedReference).id.intern()

        /**
         * Sets the lock state of the given [lockedReference] to the given [lockState].
         *
         * If any existing locks previously set will updated to the latest given [lockState].
         */
        private fun setLockState(lockedReference: EntityReference<*>?, lockState: Boolean) {
            // Monitors are reentrant, so calling this from inside withLock while holding the same
            // monitor does not deadlock.
            synchronized(lockKey(lockedReference)) {
                lockedReferences[requireNotNull(lockedReference)] = lockState
            }
        }
    }
}
