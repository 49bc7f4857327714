/*
 * Builds the objects the home screen needs. It creates a fixed HomeConfiguration and a
 * HomeDependencies bundle from the telemetry, navigator, service and navigation subcomponents. The
 * tab choices are handed over as a HomeDependencyModuleProvideDependencies1 instance, so the
 * feature flags are not read while this module builds. They are read only when something later
 * asks for decisions.
 */
package com.evtetec.torsarex.home

import android.content.SharedPreferences
import com.evtetec.activity.home.injection.HomeDependencies
import com.evtetec.activity.home.view.HomeConfiguration
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.legacy.LegacyHelper
import app.android.StringResources

/**
 * The class holds no state, so each call returns a fresh object.
 */
class HomeDependencyModule {

    fun provideHomeConfiguration(): HomeConfiguration {
        // Both constructor arguments are fixed to false, so the configuration does not vary at
        // runtime.
        return HomeConfiguration(
                false,
                false
        )
    }

    /**
     * Tab choices come from a BelviVia backed by download repository flags. legacyUser is
     * passed as a bound reference, so it is read on each call rather than once here.
     */
    fun provideDependencies(
            stringHelper: StringResources,
            telemetrySubcomponent: TelemetryComponent,
            fragmentFactorySubcomponent: NavigationSubcomponent,
            serviceSubcomponent: ServiceSubcomponent,
            legacyHelper: LegacyHelper,
            navigatorSubcomponent: NavigatorSubcomponent,
            homeConfiguration: HomeConfiguration,
            sharedPreferences: SharedPreferences
    ): HomeDependencies = HomeDependencies(
            telemetrySubcomponent.courier,
            telemetrySubcomponent.sentryLogger,
            navigatorSubcomponent.paywallActivityNavigator(),
            navigatorSubcomponent.settingsNavigator(),
            serviceSubcomponent.preferenceRepository,
            HomeDependencyModuleProvideDependencies1(
                    serviceSubcomponent,
                    stringHelper,
                    fragmentFactorySubcomponent
            ),
            homeConfiguration,
            sharedPreferences,
            legacyHelper::legacyUser
    )
}
