/*
 * Builds the objects a magazine entity detail screen needs to show its layout. Two lead header
 * binders are created from string resources. provideViewDependencies then takes both binders and
 * picks one for each header component according to the type of its detail. The view dependencies
 * and the share menu item provider from provideShareMenuItemProvider are passed, together with
 * repositories from the service, telemetry, navigation and personalization subcomponents, into
 * provideEntityLayoutDependencies. Because of this, the binders and view dependencies have to be
 * built before the layout dependencies. provideEntityLayoutActivityModule wraps the activity as
 * the screen's layout arguments.
 */
package com.evtetec.torsarex.magazine.injector

import app.card2.ComponentAction
import android.content.SharedPreferences
import com.evtetec.cuento.compose.torsarex.components.TorsaRexAlmeTroDigitalLeadComponentBinder
import com.evtetec.cuento.compose.torsarex.components.TorsaRexAlmeTroPrintReplicaLeadComponentBinder
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.magazine.details.AlmeTroEntityActivity
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.personalization.PersonalizationComponent
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.ui.torsarex.magazine.TorsaRexMagazineDigitalLeadComponentDetail
import com.evtetec.prism.ui.torsarex.magazine.PrintReplicaLeadComponentDetail
import layout.IssueComponentMapper
import card.mapper.CardMapper as ShareMenuItemProvider
import analytics.AnalyticsTracker as ShareApplicationData
import app.android.StringResources

/**
 * Holds no fields, so each provider returns a new object on every call, and any sharing of
 * instances is up to whoever calls these methods.
 */
internal class AlmeTroEntityActivityDependenciesModule {
    /**
     * The binder returned here is the one provideViewDependencies uses for headers whose detail is
     * TorsaRexMagazineDigitalLeadComponentDetail.
     */
    fun provideDigitalLeadComponentBinder(
        stringHelper: StringResources
    ) = TorsaRexAlmeTroDigitalLeadComponentBinder(stringHelper)

    /**
     * The binder returned here is the one provideViewDependencies uses for headers whose detail is
     * PrintReplicaLeadComponentDetail.
     */
    fun providePrintReplicaLeadComponentBinder(
        stringHelper: StringResources
    ) = TorsaRexAlmeTroPrintReplicaLeadComponentBinder(stringHelper)

    /**
     * Assembles layout dependencies from the service, telemetry, fragment and personalization
     * subcomponents. The layout repository is the magazine details one, and the personalization
     * message function returns null for every input.
     */
    fun provideEntityLayoutDependencies(
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: TelemetryComponent,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        sharedPreferences: SharedPreferences,
        entityLayoutViewDependencies: com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies,
        shareMenuItemProvider: ShareMenuItemProvider,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkFactory
    ) = com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies(
        shareApplicationData = shareApplicationData,
        deepLinkFactory = deepLinkFactory,
        configuration = EntityLayoutConfiguration(
            allowSwipeBetweenSections = true
        ),
        courier = telemetrySubcomponent.courier,
        breadCrumber = telemetrySubcomponent.sentryLogger,
        repository = serviceSubcomponent.almeTroEntityLayoutRepository,
        homeFeedFragmentFactory = fragmentFactorySubcomponent.navigationEvents(),
        bookmarkPersonalizationRepository = personalizationSubcomponent.almeTroEntityBookmarkPersonalizationRepository,
        followPersonalizationRepository = personalizationSubcomponent.collectionPersonalizationRepository,
        progressPersonalizationRepository = personalizationSubcomponent.bookmarkPersonalizationRepository,
        downloadPersonalizationRepository = personalizationSubcomponent.magazineDownloadPersonalizationRepository,
        navigationPersonalizationRepository = personalizationSubcomponent.personalizationRepository,
        seriesProgressPersonalizationRepository = personalizationSubcomponent.personalizationStatusRepository,
        playbackPersonalizationRepository = personalizationSubcomponent.subscriptionPersonalizationRepository,
        fetchContentRepository = serviceSubcomponent.contentReferenceSource,
        downloadSettingsPreferenceRepository = serviceSubcomponent.downloadPreferenceStore,
        defaultPersonalizationFactory = personalizationSubcomponent.cardPersonalizationFactory,
        updateComponentDataWithContent = personalizationSubcomponent.cardPersonalizationRepository,
        entitlementRepository = serviceSubcomponent.entitlementRepository,
        oneIdRepository = serviceSubcomponent.identityRepository,
        personalizationMessageFunction = { _, _ -> null },
        shareMenuItemProvider = shareMenuItemProvider,
        viewDependencies = entityLayoutViewDependencies,
        sharedPreferences = sharedPreferences
    )

    /**
     * The declared type is the import alias ShareMenuItemProvider, which refers to CardMapper, and
     * the instance returned is an IssueComponentMapper. It is meant to be passed as
     * shareMenuItemProvider to provideEntityLayoutDependencies.
     */
    fun provideShareMenuItemProvider(): ShareMenuItemProvider = IssueComponentMapper()

    /**
     * Returns the Compose flavour of EntityLayoutViewDependencies, which carries the three theme
     * configurations unchanged. Its header lambda chooses a binder by checking the runtime class
     * of componentData.detail, and the first matching branch is the one used.
     */
    fun provideViewDependencies(
        applicationTheme: CuentoApplicationThemeConfiguration,
        theme: LayoutThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        headerDigitalComponentBinder: TorsaRexAlmeTroDigitalLeadComponentBinder,
        headerReplicaComponentBinder: TorsaRexAlmeTroPrintReplicaLeadComponentBinder
    ) : com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies = EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
        applicationTheme = applicationTheme,
        themeConfiguration = theme,
        customThemeConfiguration = customTheme,
        header = { componentData: ComponentData<*>,
                                actionHandler: (ComponentAction) -> Unit ->
            when (componentData.detail) {
                is TorsaRexMagazineDigitalLeadComponentDetail -> {
                    // Type erasure means this generic cast is not checked at runtime; the is-check
                    // on detail just above is what keeps it consistent. For example, a
                    // ComponentData whose detail is a TorsaRexMagazineDigitalLeadComponentDetail
                    // is drawn by the digital binder, which receives the same actionHandler.
                    headerDigitalComponentBinder.Bind(componentData as ComponentData<TorsaRexMagazineDigitalLeadComponentDetail>, actionHandler)
                }
                is PrintReplicaLeadComponentDetail -> {
                    // This branch is reached only when the detail is a
                    // PrintReplicaLeadComponentDetail and not the digital detail, because the
                    // digital check comes first.
                    headerReplicaComponentBinder.Bind(componentData as ComponentData<PrintReplicaLeadComponentDetail>, actionHandler)
                }
                else -> {
                    // Other component details get no custom view here
                }
            }
        }
    )

    /**
     * The activity is handed directly to EntityLayoutArguments, so the arguments come from the
     * specific AlmeTroEntityActivity instance that is passed in.
     */
    fun provideEntityLayoutActivityModule(
        activity: AlmeTroEntityActivity
    ): com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments =
        com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments(activity)
}
