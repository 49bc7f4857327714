/*
 * Builds SearchDependencies for the search library from telemetry, service, navigator and card
 * components, with a fixed page size of 10.
 */
package com.evtetec.torsarex.search

import com.evtetec.torsarex.application.injection.AppComponentU
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.ui.torsarex.createComponentCatalog
import com.evtetec.search.libsearch.search.injection.SearchDependencies
import deviceinfo.DeviceInfo
import app.android.StringResources

/**
 * Keeps no state of its own. Every create call reads the telemetry courier and the sentry logger
 * as breadCrumber, asks the navigator subcomponent for a paywall navigator, and calls
 * createComponentCatalog again with the card catalog, device info, strings and image ids.
 */
internal class SearchInjector {
    /**
     * No navigation router is passed here; the paywall navigator comes from the activity navigator
     * and the search service and entitlements from the service subcomponent.
     * paginationRequestItemCount is fixed at 10, the same cap as EntityInjector.
     */
    fun create(
        telemetrySubComponent: TelemetryComponent,
        serviceSubcomponent: ServiceSubcomponent,
        activityNavigatorSubcomponent: NavigatorSubcomponent,
        cardSubcomponent: AppComponentU,
        deviceInfo: DeviceInfo,
        stringHelper: StringResources,
        imageResourceIdProvider: ImageResourceIdProvider
    ) =
        SearchDependencies(
            courier = telemetrySubComponent.courier,
            breadCrumber = telemetrySubComponent.sentryLogger,
            repository = serviceSubcomponent.searchService,
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            paywallNavigator = activityNavigatorSubcomponent.paywallActivityNavigator(),
            parentComponentCatalog = createComponentCatalog(
                cardSubcomponent.componentCatalog(), deviceInfo, stringHelper,
                imageResourceIdProvider = imageResourceIdProvider
            ),
            paginationRequestItemCount = 10)
}
