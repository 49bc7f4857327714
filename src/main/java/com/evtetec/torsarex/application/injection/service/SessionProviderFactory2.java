package com.evtetec.torsarex.application.injection.service;

import app.progress.ProgressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ProgressRepository from the module's content-repository method, whatever the class
 * name suggests.
 */
public final class SessionProviderFactory2 implements Factory<ProgressRepository> {
    private final ContentRepositoryModule module;

    public SessionProviderFactory2(ContentRepositoryModule module) {
        this.module = module;
    }

    public static SessionProviderFactory2 create(ContentRepositoryModule module) {
        return new SessionProviderFactory2(module);
    }

    public static ProgressRepository provideSession(ContentRepositoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideContentRepository());
    }

    @Override
    public ProgressRepository get() {
        return provideSession(module);
    }
}
