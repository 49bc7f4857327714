/*
 * Builds an ApiComponent from AppComponent's factory, the application, a fixed cache directory
 * name and the service layer's Moshi factories. The result is an ApiComponent, not a bare
 * OkHttpClient.
 */
package com.evtetec.torsarex.application.injection

import android.app.Application
import app.injection.ApiComponent
import app.injection.ApiComponentFactory
import app.injection.AppComponent
import app.query2.CacheDirectoryName

class OkHttpModule {

    /**
     * @see [ApiComponent]
     */
    fun provideOkHttpClient(
        application: Application,
        serviceSubcomponent: ServiceSubcomponent
    ): ApiComponent {
        return ApiComponentFactory
            .create(
                AppComponent.factory(),
                application,
                CacheDirectoryName("nat-geo-okhttp-cache"),
                serviceSubcomponent.moshiFactories
            )
    }
}
