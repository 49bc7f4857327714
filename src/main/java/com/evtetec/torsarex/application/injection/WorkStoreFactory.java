package com.evtetec.torsarex.application.injection;

import com.evtetec.persistence.core.work.WorkCompletableHolder;

public abstract class WorkStoreFactory implements dagger.internal.Factory<WorkCompletableHolder> {
    /**
     * Static only: builds the purge worker holder from the io.reactivex.Completable that RepositoryFactory produces.
     */
    public static WorkCompletableHolder provideWorkStore(PurgeModule instance, io.reactivex.Completable repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePurgeWorker(repository));
    }
}
