/*
 * Static helper that builds a CfaService through VideoServiceModule.provideCfaMediaSource from a
 * CfaMediaApi, which CfaServiceFactory can supply, plus connectivity and a
 * ConfigurationSubcomponent. A null module result throws NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.media.datasource.cfa.source.CfaService;
import com.evtetec.torsarex.media.service.cfa.CfaMediaApi;

import dagger.internal.Preconditions;

public final class VideoDataSourceFactory {
    public static CfaService provide(VideoServiceModule module, CfaMediaApi cfaMediaApi, ConnectivityService connectivityService, ConfigurationSubcomponent configurationSubcomponent) {
        return Preconditions.checkNotNullFromProvides(module.provideCfaMediaSource(cfaMediaApi, connectivityService, configurationSubcomponent));
    }
}
