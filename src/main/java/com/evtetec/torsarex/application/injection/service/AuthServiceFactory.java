package com.evtetec.torsarex.application.injection.service;

import app.library.SyteToApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Preconditions;

public final class AuthServiceFactory {
    /**
     * Only a static method. It returns SyteToApi, which is the input SessionServiceFactory
     * expects.
     */
    public static SyteToApi provide(SyteToModule module, RetrofitClient client) {
        return Preconditions.checkNotNullFromProvides(module.provideSyteToApi(client));
    }
}
