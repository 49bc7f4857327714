package com.evtetec.torsarex.search

import com.evtetec.torsarex.application.injection.CardSubcomponent
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.ui.torsarex.createComponentCatalog
import com.evtetec.search.libsearch.search.injection.SearchDependencies
import deviceinfo.DeviceInfo
import app.android.StringResources

internal class SearchInjector {
    /**
     * No navigation router is passed here; share navigation comes from the activity navigator and
     * personalization from the service subcomponent. maxResultCount is fixed at 10, the same cap
     * as EntityInjector.
     */
    fun create(
        telemetrySubComponent: TelemetryComponent,
        serviceSubcomponent: ServiceSubcomponent,
        activityNavigatorSubcomponent: NavigatorSubcomponent,
        cardSubcomponent: CardSubcomponent,
        deviceInfo: DeviceInfo,
        stringHelper: StringResources,
        imageResourceIdProvider: ImageResourceIdProvider
    ) =
        SearchDependencies(
            courier = telemetrySubComponent.courier,
            sentryLogger = telemetrySubComponent.sentryLogger,
            componentPersonalizer = serviceSubcomponent.componentPersonalizer,
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            shareNavigator = activityNavigatorSubcomponent.shareNavigator(),
            componentCatalog= createComponentCatalog(
                cardSubcomponent.componentFactory, deviceInfo, stringHelper,
                imageResourceIdProvider = imageResourceIdProvider
            ),
            maxResultCount = 10)
}
