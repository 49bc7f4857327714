/*
 * Builds a DeepLinkApi from the injected RetrofitClient, rebuilt through newBuilder() with nothing
 * added. It then pairs that API with the deep link endpoint source from ConfigurationSubcomponent
 * in WebDeepLinkServiceConfiguration.
 */
package com.evtetec.torsarex.application.injection.service

import app.api.DeepLinkApi
import com.evtetec.net.RetrofitClient

class WebDeepLinkModule {

    fun provideWebDeepLinkApi(retrofitClient: RetrofitClient): DeepLinkApi {
        return retrofitClient.newBuilder().build().create(DeepLinkApi::class.java)
    }

    fun provideWebDeepLinkService(
        webDeepLinkApi: DeepLinkApi,
        configurationSubcomponent: ConfigurationSubcomponent
    ): WebDeepLinkServiceConfiguration {
        return WebDeepLinkServiceConfiguration(
            webDeepLinkApi,
            configurationSubcomponent.deeplinkEndpoint()
        )
    }
}
