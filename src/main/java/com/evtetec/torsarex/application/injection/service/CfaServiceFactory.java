/*
 * Static helper that builds the CfaMediaApi through VideoServiceModule from a RetrofitClient and
 * StandardQueryParameters, failing with NullPointerException if the module returns null.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.RetrofitClient;
import com.evtetec.torsarex.media.service.cfa.CfaMediaApi;
import app.query2.StandardQueryParameters;

import dagger.internal.Preconditions;

public final class CfaServiceFactory {
    public static CfaMediaApi provide(VideoServiceModule module, RetrofitClient client, StandardQueryParameters standardQueryParameters) {
        return Preconditions.checkNotNullFromProvides(module.provideCfaApi(client, standardQueryParameters));
    }
}
