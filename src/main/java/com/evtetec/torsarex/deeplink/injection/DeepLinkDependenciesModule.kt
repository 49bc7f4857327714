/*
 * Builds the deep-link library's DeepLinkDependencies from app subcomponents: the telemetry
 * courier, the given factory, the app's deepLinkConfig as the web deep-link repository, and a
 * default navigation that opens the fallback activity.
 */
package com.evtetec.torsarex.deeplink.injection

import com.evtetec.libdeeplink.DeepLinkDependencies
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.navigation.ActivityArguments
import com.evtetec.torsarex.application.injection.ActivityNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.AppSubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent

class DeepLinkDependenciesModule {

    fun providesDependencies(
            telemetrySubcomponent: TelemetrySubcomponent,
            deepLinkFactory: DeepLinkFactory,
            subcomponent: AppSubcomponent,
            activityNavigatorSubcomponent: ActivityNavigatorSubcomponent
    ) = DeepLinkDependencies(
            courier = telemetrySubcomponent.courier,
            deepLinkFactory = deepLinkFactory,
            webDeepLinkRepository = subcomponent.deepLinkConfig,
            defaultNavigation = {
                activityNavigatorSubcomponent.activityArgumentNavigator.navigate(ActivityArguments.Fallback())
            }
    )

}
