package com.evtetec.torsarex.application.injection;

import com.evtetec.model.core.Duration;

public final class ModelCoreFactory implements gs.d_2<Duration> {
    /**
     * Static only: the returned Duration has the type of RepositoryFactory's policy parameter.
     */
    public static Duration provideModelCore(PurgeModule instance) {
        return gs.f_2.e(instance.provideRetentionPolicy());
    }
}
