/*
 * Passes a set of Moshi JsonAdapter.Factory entries through MoshiFactoryModule's
 * provideMoshiFactories and returns the module's set, throwing if that set is null.
 */
package com.evtetec.torsarex.application.injection;

import com.squareup.moshi.JsonAdapter;

import java.util.Set;

public abstract class MoshiAdapterSetFactory implements dagger.internal.Factory<Set<JsonAdapter.Factory>> {
    public static Set<JsonAdapter.Factory> provideMoshiAdapters(MoshiFactoryModule instance, Set<JsonAdapter.Factory> factories) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMoshiFactories(factories));
    }
}
