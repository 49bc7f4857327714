/*
 * Supplies the collaborators that the bootstrap screen needs: a version check, functions that
 * navigate to Home, a fade handler, and deep-link resolution. The version check and the deep-link
 * resolver share the telemetry component's courier. Deep links take a two-step path:
 * `provideDeepLinkUriFactory` assembles a `DeepLinkUriFactory` from three transformers, and that
 * factory is then a required argument of `provideDeepLinkNavigationFunctionFactory`. So the URI
 * factory must be provided first. Both navigation providers resolve the navigator only when their
 * function runs, not when they are provided.
 */
package com.evtetec.torsarex.application.injection

import android.app.Activity
import bootstrap.ItemListener
import bootstrap.LaunchResultSource
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.libdeeplink.processing.DeepLinkUriFactory
import com.evtetec.torsarex.bootstrap.FadeAnimationHandler
import com.evtetec.torsarex.bootstrap.TorsaRexApplicationVersionCheckService
import com.evtetec.torsarex.bootstrap.TorsaRexDeeplinkNavigationFunctionFactory
import com.evtetec.torsarex.deeplink.transformers.TorsaRexSchemeDeepLinkTransformer
import com.evtetec.torsarex.deeplink.transformers.TorsaRexWebDeepLinkTransformer
import com.evtetec.torsarex.deeplink.transformers.WebLinkDeepLinkTransformer
import com.evtetec.navigation.ActivityArguments
import app.android.StringResources

class BootstrapBrandModule {

    fun provideVersionCheckService(activity: Activity, telemetrySubcomponent: TelemetryComponent): ApplicationVersionCheckService {
        // The service gets the application context, not the `Activity` passed in.
        return TorsaRexApplicationVersionCheckService(activity.applicationContext, telemetrySubcomponent.courier)
    }

    fun provideDefaultNavigation(activityNavigatorSubcomponent: NavigatorSubcomponent): () -> Unit {
        // `activityNavigator()` is called each time the returned lambda runs, so nothing navigates
        // until a caller invokes it.
        return { activityNavigatorSubcomponent.activityNavigator().navigate(ActivityArguments.Home()) }
    }

    /**
     * Wraps the same Home navigation as `provideDefaultNavigation` in a `LaunchResultSource`
     * instead of a bare lambda.
     */
    fun provideBootstrapOnExitNavigationFunctionFactory(activityNavigatorSubcomponent: NavigatorSubcomponent): LaunchResultSource {
        return object : LaunchResultSource {
            override fun create(): io.reactivex.Single<() -> Unit> {
                // `Single.just` emits one ready-made function to each subscriber, and navigation
                // happens only when the subscriber invokes that function.
                return io.reactivex.Single.just {
                    activityNavigatorSubcomponent.activityNavigator().navigate(ActivityArguments.Home())
                }
            }
        }
    }

    fun provideBootstrapNavigationFunctionFactory(): ItemListener {
        // Creates a new `FadeAnimationHandler` on each call, with no dependencies.
        return FadeAnimationHandler()
    }

    fun provideDeepLinkNavigationFunctionFactory(
            telemetrySubcomponent: TelemetryComponent, deepLinkUriFactory: DeepLinkUriFactory, deepLinkFactory: DeepLinkFactory
    ): DeeplinkResolver {
        // The telemetry courier is taken from the telemetry component, and both factories are
        // passed through unchanged.
        return TorsaRexDeeplinkNavigationFunctionFactory(telemetrySubcomponent.courier, deepLinkUriFactory, deepLinkFactory)
    }

    fun provideDeepLinkUriFactory(
            stringHelper: StringResources,
            subcomponent: ServiceSubcomponent
    ): DeepLinkUriFactory {
        // The transformers are listed in a fixed order: scheme, web, then web link. The web
        // transformer reads its API and endpoint configuration repository from the subcomponent's
        // `serviceState`. Both web-based transformers use the same string resources.
        val transformers = listOf(
                TorsaRexSchemeDeepLinkTransformer(),
                TorsaRexWebDeepLinkTransformer(
                        subcomponent.serviceState.webDeepLinkApi,
                        subcomponent.serviceState.deeplinkEndpointConfigurationRepository,
                        stringHelper
                ),
                WebLinkDeepLinkTransformer(stringHelper)
        )

        // The factory receives the list in that order, and the list is its only input.
        return DeepLinkUriFactory(transformers)
    }
}
