/*
 * Supplies UpdateApi by handing a RetrofitClient to MeteringModule.provideMeteringApi. get fetches
 * the client from its provider each time and routes through the static provide, so two get calls
 * mean two module calls.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.UpdateApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientServiceFactory2 implements Factory<UpdateApi> {
    private final MeteringModule module;

    private final Provider<RetrofitClient> clientProvider;

    public ClientServiceFactory2(MeteringModule meteringModule, Provider<RetrofitClient> provider) {
        this.module = meteringModule;
        this.clientProvider = provider;
    }

    public static ClientServiceFactory2 create(MeteringModule meteringModule, Provider<RetrofitClient> provider) {
        return new ClientServiceFactory2(meteringModule, provider);
    }

    /**
     * Fails with a NullPointerException when provideMeteringApi returns null, so a get caller
     * never receives null.
     */
    public static UpdateApi provide(MeteringModule meteringModule, RetrofitClient retrofitClient) {
        return Preconditions.checkNotNullFromProvides(meteringModule.provideMeteringApi(retrofitClient));
    }

    @Override
    public UpdateApi get() {
        return provide(this.module, this.clientProvider.get());
    }
}
