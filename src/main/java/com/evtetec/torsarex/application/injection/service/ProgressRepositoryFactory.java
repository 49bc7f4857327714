package com.evtetec.torsarex.application.injection.service;

import app.progress.ProgressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ProgressRepository from the module's content-repository method.
 */
public final class ProgressRepositoryFactory implements Factory<ProgressRepository> {
    private final ContentRepositoryModule module;

    public ProgressRepositoryFactory(ContentRepositoryModule module) {
        this.module = module;
    }

    public static ProgressRepositoryFactory create(ContentRepositoryModule module) {
        return new ProgressRepositoryFactory(module);
    }

    public static ProgressRepository provideProgressRepository(ContentRepositoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideContentRepository());
    }

    @Override
    public ProgressRepository get() {
        return provideProgressRepository(module);
    }
}
