/*
 * Gathers the bootstrap screen's collaborators into one BootstrapDependencies value. It takes the
 * courier and breadcrumb logger from TelemetryComponent and the session store from
 * ServiceSubcomponent, and passes the remaining arguments through under new parameter names.
 */
package com.evtetec.torsarex.application.injection

import bootstrap.ItemListener
import bootstrap.LaunchResultSource
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapDependencies
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver

class BootstrapModule {

    fun provideBootstrapComponent(
        telemetrySubcomponent: TelemetryComponent,
        serviceSubcomponent: ServiceSubcomponent,
        bootstrapSplashAnimationEvents: ItemListener,
        bootstrapOnExitNavigationFunctionFactory: LaunchResultSource,
        deeplinkNavigationFunctionFactory: DeeplinkResolver,
        applicationVersionCheckService: ApplicationVersionCheckService,
        defaultNavigation: () -> Unit
    ): BootstrapDependencies {
        return BootstrapDependencies(
            populateProgressInMemoryCache = io.reactivex.Completable.fromAction { serviceSubcomponent.sessionStore.start() },
            bootstrapSplashAnimationEvents = bootstrapSplashAnimationEvents,
            bootstrapNavigationFactory = bootstrapOnExitNavigationFunctionFactory,
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            deeplinkNavigationFunctionFactory = deeplinkNavigationFunctionFactory,
            applicationVersionCheckService = applicationVersionCheckService,
            defaultNavigation = defaultNavigation
        )
    }
}
