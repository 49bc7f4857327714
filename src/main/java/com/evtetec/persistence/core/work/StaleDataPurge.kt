package com.evtetec.persistence.core.work

import com.evtetec.model.core.Duration
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Module for purging data that meets specific criteria since it has not been updated.
 * All functionality is nested and invoked in response to invoking a call to [purge]. This is achieved
 * by using function references provided by the consumer.
 *
 * @property findStaleRecords Finds stale records by their IDs based on [Duration] epoch date from now.
 * @property safeToDelete Check if it is safe to delete the record this may consist of checking other
 * predicate(s) to ensure the deletion isn't detrimental.
 * @property delete Deletes the record by its ID.
 */
class StaleDataPurge(
    private val findStaleRecords: (Long) -> Single<List<String>>,
    private val safeToDelete: (String) -> Single<Boolean>,
    private val delete: (String) -> Completable
) {
    fun purge(retentionPolicy: Duration): Completable {
        // Example: now = 100,000,000 ms and retention = 86,400,000 ms give a cutoff of 13,600,000
        // ms.
        val expiredTimestamp = System.currentTimeMillis() - retentionPolicy.durationMillis

        return findStaleRecords(expiredTimestamp)
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapCompletable(this::safeDelete)
    }

    private fun safeDelete(id: String): Completable {
        return safeToDelete(id)
            .flatMapCompletable { shouldDelete ->
                if (shouldDelete) delete(id).onErrorComplete()
                else Completable.complete()
            }
    }
}
