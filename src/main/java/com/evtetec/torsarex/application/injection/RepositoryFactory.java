package com.evtetec.torsarex.application.injection;

import com.evtetec.model.core.Duration;

public final class RepositoryFactory implements gs.d_2<hs.a_2> {
    /**
     * Static only: builds hs.a_2 from the store and the retention Duration.
     */
    public static hs.a_2 provideRepository(
            PurgeModule instance, ServiceSubcomponent store,
            Duration policy
    ) {
        return gs.f_2.e(instance.providePurgeWork(store, policy));
    }
}
