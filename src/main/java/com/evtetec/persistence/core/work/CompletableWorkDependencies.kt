package com.evtetec.persistence.core.work

import io.reactivex.Completable

/**
 * Defines the dependencies for [CompletableWorker].
 */
interface CompletableWorkDependencies {
    /**
     * The worker runs whatever Completable is returned here once for each piece of work.
     */
    fun provideCompletable(): Completable
}
