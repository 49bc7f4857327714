package com.evtetec.persistence.core.work

import androidx.work.ListenableWorker
import androidx.work.WorkManager
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * A semaphore tied to a `ListenableWorker` and its `UUID` in the context of WorkManager.
 * The id held in the reference can be taken over once the work it belongs to has finished.
 */
class WorkerSemaphore(
    private val idAtomicReference: AtomicReference<UUID?>,
    private val workManager: WorkManager,
    private val pollingIntervalInSeconds: Long = 5
) {
    /**
     * The lock is taken when the slot is empty, or when the current holder's work has finished.
     * compareAndSet ensures that only one caller wins. Polling repeats every
     * pollingIntervalInSeconds until the lock is acquired.
     */
    fun obtain(id: UUID): Completable {
        return Observable.interval(pollingIntervalInSeconds, TimeUnit.SECONDS)
            .startWith(0L)
            .map {
                // See if we can compare.
                // We determine this by checking if there is an existing id or if the existing id
                // is complete in the case that it is complete we do not know about it yet and should take lock.
                idAtomicReference.compareAndSet(null, id) || idAtomicReference.get()
                    ?.let {
                        // Blocks on the WorkManager future while looking up the holder's state.
                        workManager.getWorkInfoById(it).get().state
                            .run { isFinished && idAtomicReference.compareAndSet(it, id) }
                    } ?: false
            }
            .skipWhile { acquired ->
                // We are done when our predicate check comes back true, it will return false essentially
                // eliminating any emission until the predicate is true based on Boolean.
                !acquired

            }.firstElement()
            .ignoreElement()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Attempts to release the current id, if the id is wrong or the id was not set anymore this function no ops.
     */
    fun release(id: UUID) {
        // Only the current holder clears the slot. Any other ID leaves it unchanged.
        idAtomicReference.compareAndSet(id, null)
    }

    /**
     * Binds the semaphore to a single worker's ID, so obtain and release always use the same ID.
     */
    class Handle(private val id: UUID, private val workerSemaphore: WorkerSemaphore) {

        constructor(
            worker: ListenableWorker,
            idAtomicReference: AtomicReference<UUID?>,
            workManager: WorkManager
        ) : this(worker.id, WorkerSemaphore(idAtomicReference, workManager))

        fun obtain(): Completable = workerSemaphore.obtain(id)
        fun release() = workerSemaphore.release(id)
    }
}
