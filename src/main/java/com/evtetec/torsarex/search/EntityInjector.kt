/*
 * Builds EntityDependencies for the entity screen library from the app's telemetry, service,
 * navigator, card and fragment-factory components, with pages of 10 items.
 */
package com.evtetec.torsarex.search

import com.evtetec.torsarex.application.injection.AppComponentU
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.ui.torsarex.createComponentCatalog
import com.evtetec.search.libsearch.entity.injection.EntityDependencies
import deviceinfo.DeviceInfo
import app.android.StringResources

/**
 * Keeps no state of its own. Each create call reads the telemetry courier and sentry logger, calls
 * the navigator and fragment-factory accessors, and calls createComponentCatalog again. That
 * catalog wraps the card component's catalog with the given device info, strings and image ids.
 * The sentry logger fills breadCrumber, and the navigation router fills filterMenuFragmentFactory.
 */
internal class EntityInjector {
    /**
     * Unlike browse landing, navigationRouter here comes from the fragment factory subcomponent,
     * while paywallNavigator comes from the activity navigator. The topic and collection
     * repositories and the entitlements all come from the service subcomponent.
     * paginationRequestItemCount is fixed at 10, the same cap as SearchInjector.
     */
    fun create(
        telemetrySubComponent: TelemetryComponent,
        serviceSubcomponent: ServiceSubcomponent,
        activityNavigatorSubcomponent: NavigatorSubcomponent,
        cardSubcomponent: AppComponentU,
        deviceInfo: DeviceInfo,
        stringHelper: StringResources,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        imageResourceIdProvider: ImageResourceIdProvider
    ) =
        EntityDependencies(
            courier = telemetrySubComponent.courier,
            breadCrumber = telemetrySubComponent.sentryLogger,
            topicRepository = serviceSubcomponent.keyValueStore,
            collectionRepository = serviceSubcomponent.collectionRepository,
            paywallNavigator = activityNavigatorSubcomponent.paywallActivityNavigator(),
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            parentComponentCatalog =
            createComponentCatalog(
                    cardSubcomponent.componentCatalog(), deviceInfo, stringHelper,
                    imageResourceIdProvider = imageResourceIdProvider
            ),
            filterMenuFragmentFactory = fragmentFactorySubcomponent.navigationRouter(),
            paginationRequestItemCount = 10)
}
