package com.evtetec.torsarex.application.injection;

import com.evtetec.persistence.core.work.WorkCompletableHolder;

public final class WorkStoreFactory implements gs.d_2<WorkCompletableHolder> {
    /**
     * Static only: builds the purge worker holder from the hs.a_2 that RepositoryFactory produces.
     */
    public static WorkCompletableHolder provideWorkStore(PurgeModule instance, hs.a_2 repository) {
        return gs.f_2.e(instance.providePurgeWorker(repository));
    }
}
