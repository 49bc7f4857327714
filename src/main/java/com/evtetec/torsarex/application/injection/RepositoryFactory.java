package com.evtetec.torsarex.application.injection;

import com.evtetec.model.core.Duration;

public abstract class RepositoryFactory implements dagger.internal.Factory<io.reactivex.Completable> {
    /**
     * Static only: builds io.reactivex.Completable from the store and the retention Duration.
     */
    public static io.reactivex.Completable provideRepository(
            PurgeModule instance, ServiceSubcomponent store,
            Duration policy
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePurgeWork(store, policy));
    }
}
