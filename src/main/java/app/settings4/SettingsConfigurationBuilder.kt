/*
 * Assembles the settings dependencies by taking each one from the telemetry, service or navigator
 * subcomponent and passing the given configuration through unchanged. Values from the service and
 * telemetry subcomponents are read as properties, while navigator values are obtained by calling
 * methods on the navigator subcomponent. The breadcrumb listener comes from no subcomponent: a new
 * NoOpBreadcrumbListener is created on each call.
 */
package app.settings4

import app.fragment.viewmodel.NoOpBreadcrumbListener
import app.settings.SettingsConfiguration
import app.settings.SettingsDependencies
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent

class SettingsConfigurationBuilder {
    fun buildConfiguration(
        telemetrySubcomponent: TelemetryComponent,
        serviceSubcomponent: ServiceSubcomponent,
        navigatorSubcomponent: NavigatorSubcomponent,
        settingsConfiguration: SettingsConfiguration
    ): SettingsDependencies {
        // Arguments are named, so their order need not match the constructor; some names differ on
        // each side, such as libraryManager taken from downloadRepository and
        // networkEnvironmentSettings from environmentSettings.
        return SettingsDependencies(
            courier = telemetrySubcomponent.courier,
            breadcrumbListener = NoOpBreadcrumbListener(),
            layoutRemoteCache = serviceSubcomponent.layoutCache,
            authNavigator = navigatorSubcomponent.authNavigator(),
            identityRepository = serviceSubcomponent.identityRepository,
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            profileNavigator = navigatorSubcomponent.profileNavigator(),
            purchaseStore = serviceSubcomponent.purchaseStore,
            linkProvider = navigatorSubcomponent.linkProvider(),
            purchaseService = serviceSubcomponent.purchaseService,
            legacyProfileNavigator = navigatorSubcomponent.legacyProfileNavigator(),
            parentGateNavigatorFactory = navigatorSubcomponent.parentGateNavigatorFactory(),
            collectionsRepository = serviceSubcomponent.collectionRepository,
            preferenceRepository = serviceSubcomponent.preferenceRepository,
            networkEnvironmentSettings = serviceSubcomponent.environmentSettings,
            downloadManager = serviceSubcomponent.downloadManager,
            notificationStore = serviceSubcomponent.notificationStore,
            configuration = settingsConfiguration,
            libraryManager = serviceSubcomponent.downloadRepository)
    }
}
