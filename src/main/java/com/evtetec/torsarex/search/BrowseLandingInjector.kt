package com.evtetec.torsarex.search

import com.evtetec.torsarex.application.injection.AppComponentU
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.ui.torsarex.createComponentCatalog
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingDependencies
import deviceinfo.DeviceInfo
import app.android.StringResources

internal class BrowseLandingInjector {
    /**
     * Both navigators come from the activity navigator subcomponent, and telemetry supplies the
     * courier and sentry logger. The catalog is built from the application component's card
     * catalog plus the given device info, strings and image ids.
     */
    fun create(
        telemetrySubComponent: TelemetryComponent,
        activityNavigatorSubcomponent: NavigatorSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        cardSubcomponent: AppComponentU,
        deviceInfo: DeviceInfo,
        stringHelper: StringResources,
        imageResourceIdProvider: ImageResourceIdProvider
    ) =
        BrowseLandingDependencies(
            courier = telemetrySubComponent.courier,
            breadCrumber = telemetrySubComponent.sentryLogger,
            searchNavigator = activityNavigatorSubcomponent.searchNavigator(),
            entityNavigator = activityNavigatorSubcomponent.topicOrCollectionNavigator(),
            browseLandingRepository = serviceSubcomponent.browseLandingSource,
            parentComponentCatalog = createComponentCatalog(
                cardSubcomponent.componentCatalog(), deviceInfo, stringHelper,
                imageResourceIdProvider = imageResourceIdProvider
            )
        )
}
