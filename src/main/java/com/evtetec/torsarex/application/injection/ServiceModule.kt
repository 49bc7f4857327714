/*
 * Supplies service-level objects: a class-to-string converter, a ConnectivityService over the
 * Application, and two subcomponents made by calling create() on their factories.
 */
package com.evtetec.torsarex.application.injection

import android.app.Application
import app.photo.persistence.BidirectionalConverter
import com.evtetec.ConnectivityService
import com.evtetec.model.core.Identifiable
import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent
import com.evtetec.torsarex.application.injection.service.EntitySetProvider
import com.evtetec.torsarex.persistence.TorsaRexClassStringTypeConverter

/**
 * Bind a range of dependencies used at an application scope.
 */
class ServiceModule {

    /**
     * Both sides are nullable types, so callers may pass or receive null in either direction.
     */
    fun provideTypeConverter(): BidirectionalConverter<Class<Identifiable>?, String?> {
        return TorsaRexClassStringTypeConverter()
    }

    fun provideServiceFactory(factory: ConfigurationSubcomponent.Factory): ConfigurationSubcomponent {
        return factory.create()
    }

    fun provideConnectivityService(application: Application): ConnectivityService {
        return ConnectivityService(
            application
        )
    }

    /**
     * Despite the names, this method builds EntitySetProvider from its Factory, while
     * provideServiceFactory builds ConfigurationSubcomponent.
     */
    fun provideServiceComponent(builder: EntitySetProvider.Factory): EntitySetProvider {
        return builder.create()
    }
}
