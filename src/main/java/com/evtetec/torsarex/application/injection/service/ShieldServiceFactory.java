/*
 * Static helper returning the ShieldApi that VideoServiceModule builds from a RetrofitClient, with
 * a NullPointerException on a null result.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.dtci.cuento.core.media.service.shield.ShieldApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Preconditions;

public final class ShieldServiceFactory {
    public static ShieldApi provide(VideoServiceModule module, RetrofitClient client) {
        return Preconditions.checkNotNullFromProvides(module.provideShieldApi(client));
    }
}
