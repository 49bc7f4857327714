/*
 * Gives static-only access to PurgeModule's provideRetentionPolicy, returning a Duration and
 * rejecting a null one.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.model.core.Duration;

public abstract class ModelCoreFactory implements dagger.internal.Factory<Duration> {
    public static Duration provideModelCore(PurgeModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRetentionPolicy());
    }
}
