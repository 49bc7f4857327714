package com.evtetec.torsarex.application.injection

import android.app.Application
import app.injection.ApiComponent
import app.injection.AppComponent
import api.create
import cache.CacheName

class OkHttpModule {

    /**
     * @see [ApiComponent]
     */
    fun provideOkHttpClient(
        application: Application,
        serviceSubcomponent: ServiceSubcomponent
    ): ApiComponent {
        // Passes the service subcomponent's moshiFactories and a fixed cache name. A different
        // name refers to a different cache.
        return AppComponent.factory()
            .create(
                application,
                CacheName("nat-geo-okhttp-cache"),
                serviceSubcomponent.moshiFactories
            )
    }
}
