package com.evtetec.torsarex.application.injection.service;

import app.library.SyteToApi;
import syteto.SyteToSource;

import dagger.internal.Preconditions;

public final class SessionServiceFactory {
    /**
     * Only a static method. syteToApi can come from AuthServiceFactory.provide with the same
     * SyteToModule.
     */
    public static SyteToSource provide(SyteToModule module, SyteToApi syteToApi, ConfigurationSubcomponent configurationSubcomponent) {
        return Preconditions.checkNotNullFromProvides(module.provideSyteToRepository(syteToApi, configurationSubcomponent));
    }
}
