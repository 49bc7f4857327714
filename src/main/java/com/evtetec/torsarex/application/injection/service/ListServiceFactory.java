/*
 * Supplies a Bucketer by passing a List<Integer> to ImageStoreModule.provideBucketingStrategy. get
 * reads the list provider on each call and forwards through the static provide.
 */
package com.evtetec.torsarex.application.injection.service;

import app.bucket.Bucketer;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListServiceFactory implements Factory<Bucketer> {
    private final ImageStoreModule module;

    /**
     * Source of the integer list the Bucketer is built from. The factory passes the list on as
     * returned, without copying it.
     */
    private final Provider<List<Integer>> listProvider;

    public ListServiceFactory(ImageStoreModule imageStoreModule, Provider<List<Integer>> provider) {
        this.module = imageStoreModule;
        this.listProvider = provider;
    }

    public static ListServiceFactory create(ImageStoreModule imageStoreModule, Provider<List<Integer>> provider) {
        return new ListServiceFactory(imageStoreModule, provider);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static Bucketer provide(ImageStoreModule imageStoreModule, List<Integer> list) {
        return Preconditions.checkNotNullFromProvides(imageStoreModule.provideBucketingStrategy(list));
    }

    @Override
    public Bucketer get() {
        return provide(this.module, this.listProvider.get());
    }
}
