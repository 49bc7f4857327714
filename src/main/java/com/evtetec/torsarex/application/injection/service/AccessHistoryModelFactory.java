package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.ItemRepository;
import app.data.accesshistory.TypedRepository;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Turns the ItemRepository into a TypedRepository of TorsaRexAccessHistoryModelType. That is the
 * accessHistory type the stale-data purge factories take.
 */
public final class AccessHistoryModelFactory implements d_2<TypedRepository<TorsaRexAccessHistoryModelType>> {
    private final AccessHistoryModule module;
    private final b_2<ItemRepository> accessHistoryProvider;

    public AccessHistoryModelFactory(AccessHistoryModule module, b_2<ItemRepository> accessHistoryProvider) {
        this.module = module;
        this.accessHistoryProvider = accessHistoryProvider;
    }

    public static AccessHistoryModelFactory create(AccessHistoryModule module, b_2<ItemRepository> accessHistoryProvider) {
        return new AccessHistoryModelFactory(module, accessHistoryProvider);
    }

    public static TypedRepository<TorsaRexAccessHistoryModelType> provideAccessHistoryModel(AccessHistoryModule module, ItemRepository itemRepository) {
        return f_2.e(module.provideAccessHistoryModelStore(itemRepository));
    }

    @Override
    public TypedRepository<TorsaRexAccessHistoryModelType> get() {
        // The item repository is fetched on each call, and no result is kept here.
        return provideAccessHistoryModel(module, accessHistoryProvider.get());
    }
}
