package com.evtetec.torsarex.search

import com.evtetec.torsarex.application.injection.CardSubcomponent
import com.evtetec.torsarex.application.injection.FragmentFactorySubcomponent
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.ui.torsarex.createComponentCatalog
import com.evtetec.search.libsearch.entity.injection.EntityDependencies
import deviceinfo.DeviceInfo
import app.android.StringResources

internal class EntityInjector {
    /**
     * Unlike browse landing, navigationRouter here comes from the fragment factory subcomponent,
     * while shareNavigator comes from the activity navigator. Key-value, advertising and
     * entitlement stores all come from the service subcomponent. maxResultCount is fixed at 10,
     * the same cap as SearchInjector.
     */
    fun create(
        telemetrySubComponent: TelemetryComponent,
        serviceSubcomponent: ServiceSubcomponent,
        activityNavigatorSubcomponent: NavigatorSubcomponent,
        cardSubcomponent: CardSubcomponent,
        deviceInfo: DeviceInfo,
        stringHelper: StringResources,
        fragmentFactorySubcomponent: FragmentFactorySubcomponent,
        imageResourceIdProvider: ImageResourceIdProvider
    ) =
        EntityDependencies(
            courier = telemetrySubComponent.courier,
            sentryLogger = telemetrySubComponent.sentryLogger,
            keyValueStore = serviceSubcomponent.keyValueStore,
            advertisingStore = serviceSubcomponent.advertisingStore,
            shareNavigator = activityNavigatorSubcomponent.shareNavigator,
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            componentCatalog =
            createComponentCatalog(
                    cardSubcomponent.componentFactory, deviceInfo, stringHelper,
                    imageResourceIdProvider = imageResourceIdProvider
            ),
            navigationRouter = fragmentFactorySubcomponent.navigationRouter,
            maxResultCount = 10)
}
