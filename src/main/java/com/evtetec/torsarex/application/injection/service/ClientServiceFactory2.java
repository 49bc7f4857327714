package com.evtetec.torsarex.application.injection.service;

import app.api.UpdateApi;
import com.evtetec.net.RetrofitClient;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the UpdateApi that MeteringRepositoryFactory and ServiceRepositoryFactory take, built
 * from a RetrofitClient by provideMeteringApi.
 */
public final class ClientServiceFactory2 implements d_2<UpdateApi> {
    private final MeteringModule module;

    private final b_2<RetrofitClient> clientProvider;

    public ClientServiceFactory2(MeteringModule meteringModule, b_2<RetrofitClient> provider) {
        this.module = meteringModule;
        this.clientProvider = provider;
    }

    public static ClientServiceFactory2 create(MeteringModule meteringModule, b_2<RetrofitClient> provider) {
        return new ClientServiceFactory2(meteringModule, provider);
    }

    public static UpdateApi provide(MeteringModule meteringModule, RetrofitClient retrofitClient) {
        return f_2.e(meteringModule.provideMeteringApi(retrofitClient));
    }

    @Override
    public UpdateApi get() {
        // The client is resolved on each call. Nothing is cached here.
        return provide(this.module, this.clientProvider.get());
    }
}
