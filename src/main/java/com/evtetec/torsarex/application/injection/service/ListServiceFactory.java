package com.evtetec.torsarex.application.injection.service;

import app.bucket.Bucketer;

import java.util.List;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies a Bucketer built from a list of integers through provideBucketingStrategy.
 */
public final class ListServiceFactory implements d_2<Bucketer> {
    private final ImageStoreModule module;

    private final b_2<List<Integer>> listProvider;

    public ListServiceFactory(ImageStoreModule imageStoreModule, b_2<List<Integer>> provider) {
        this.module = imageStoreModule;
        this.listProvider = provider;
    }

    public static ListServiceFactory create(ImageStoreModule imageStoreModule, b_2<List<Integer>> provider) {
        return new ListServiceFactory(imageStoreModule, provider);
    }

    /**
     * The list is passed unchanged. This class does no check for an empty or null list.
     */
    public static Bucketer provide(ImageStoreModule imageStoreModule, List<Integer> list) {
        return f_2.e(imageStoreModule.provideBucketingStrategy(list));
    }

    @Override
    public Bucketer get() {
        return provide(this.module, this.listProvider.get());
    }
}
