package com.evtetec.persistence.core.work

import io.reactivex.Completable

/**
 * General work completable holder to provide instances to Worker instances for completable operations
 */
class WorkCompletableHolder(
        private val workCompletable: Completable
) : CompletableWorkDependencies {
    /**
     * Every call returns the instance given at construction, never a new Completable.
     */
    override fun provideCompletable(): Completable = workCompletable
}
