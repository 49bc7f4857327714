/*
 * Wraps the ItemRepository from its provider through
 * AccessHistoryModule.provideAccessHistoryModelStore. get() reads the provider on each call and
 * passes the result to the static method.
 */
package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.ItemRepository;
import app.data.accesshistory.TypedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns the ItemRepository into a TypedRepository of TorsaRexAccessHistoryModelType. That is the
 * accessHistory type the stale-data purge factories take.
 */
public final class AccessHistoryModelFactory implements Factory<TypedRepository<TorsaRexAccessHistoryModelType>> {
    private final AccessHistoryModule module;
    private final Provider<ItemRepository> accessHistoryProvider;

    public AccessHistoryModelFactory(AccessHistoryModule module, Provider<ItemRepository> accessHistoryProvider) {
        this.module = module;
        this.accessHistoryProvider = accessHistoryProvider;
    }

    public static AccessHistoryModelFactory create(AccessHistoryModule module, Provider<ItemRepository> accessHistoryProvider) {
        return new AccessHistoryModelFactory(module, accessHistoryProvider);
    }

    /**
     * The module method called here is provideAccessHistoryModelStore, not a method with this
     * one's name. If it returns null, Preconditions.checkNotNullFromProvides throws a
     * NullPointerException instead of returning.
     */
    public static TypedRepository<TorsaRexAccessHistoryModelType> provideAccessHistoryModel(AccessHistoryModule module, ItemRepository itemRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideAccessHistoryModelStore(itemRepository));
    }

    @Override
    public TypedRepository<TorsaRexAccessHistoryModelType> get() {
        return provideAccessHistoryModel(module, accessHistoryProvider.get());
    }
}
