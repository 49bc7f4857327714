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
        defaultNavigation: gt.a_2<xs.m_2>
    ): BootstrapDependencies {
        return BootstrapDependencies(
            populateProgressInMemoryCache = hs.a_2.y { serviceSubcomponent.sessionStore.start() },
            splashAnimationEvents = bootstrapSplashAnimationEvents,
            onExitNavigationFunctionFactory = bootstrapOnExitNavigationFunctionFactory,
            courier = telemetrySubcomponent.courier(),
            breadcrumber = telemetrySubcomponent.sentryLogger(),
            deeplinkNavigationFunctionFactory = deeplinkNavigationFunctionFactory,
            applicationVersionCheckService = applicationVersionCheckService,
            defaultNavigation = defaultNavigation
        )
    }
}
