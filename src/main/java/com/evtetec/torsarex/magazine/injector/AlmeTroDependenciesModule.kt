/*
 * Assembles, for Dagger, the AlmeTroDependencies bundle that the magazine-details library takes,
 * out of members of the telemetry, service and navigator subcomponents. provideAdaptersByClass
 * builds the card adapter registry, and createContentCardTransformer wraps such a registry
 * together with string resources. provideAlmeTroDependencies takes a registry and that transformer
 * and maps each subcomponent member onto a named field. Each provider call builds its own objects,
 * including its own recycled view pool, so the module holds nothing between calls.
 */
package com.evtetec.torsarex.magazine.injector

import app.adapters.AdaptersByClass
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.libmagazinedetails.injection.AlmeTroDependencies
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.solrotix.application.pinwheel.binder.CardCollectionAdapter
import com.solrotix.application.pinwheel.binder.ImmersiveCardBinder
import com.solrotix.application.pinwheel.binder.MagazineCardBinder
import com.solrotix.application.pinwheel.binder.MagazineEntityDigitalLeadCardItemAdapter
import com.solrotix.application.pinwheel.binder.MagazineEntityPrintReplicaLeadCardItemAdapter
import com.solrotix.application.pinwheel.binder.MediaHeadlineCardBinder
import com.solrotix.application.pinwheel.binder.TextCardBinder
import app.magazine2.MagazineContentFactoryImpl
import dagger.Module
import dagger.Provides
import app.android.LayoutResources
import app.android.StringResources

@Module
class AlmeTroDependenciesModule {

    /**
     * The providers are unscoped, so the AdaptersByClass passed here is a different instance from
     * the one inside contentCardTransformer. Analytics goes to the telemetry courier.
     */
    @Provides
    fun provideAlmeTroDependencies(
        telemetrySubcomponent: TelemetryComponent,
        defaultAdapterDelegate: AdaptersByClass,
        contentCardTransformer: MagazineContentFactoryImpl,
        activityNavigatorSubcomponent: NavigatorSubcomponent,
        serviceSubcomponent: ServiceSubcomponent
    ) = AlmeTroDependencies(
        courier = telemetrySubcomponent.courier,
        breadCrumber = telemetrySubcomponent.sentryLogger,
        issueRepository = serviceSubcomponent.issueRepository,
        digitalIssueDownloadService = serviceSubcomponent.downloadService,
        printIssueDownloadService = serviceSubcomponent.printIssueRepository,
        defaultAdapterDelegate = defaultAdapterDelegate,
        transformer = contentCardTransformer,
        articleViewerNavigator = activityNavigatorSubcomponent.articleNavigator(),
        fennoDexNavigator = activityNavigatorSubcomponent.fennoDexNavigator(),
        shareNavigator = activityNavigatorSubcomponent.shareNavigator(),
        entitlementRepository = serviceSubcomponent.entitlementSet,
        paywallNavigator = activityNavigatorSubcomponent.paywallActivityNavigator(),
        oneIdRepository = serviceSubcomponent.identityRepository,
        downloadSettingsPreferenceRepository = serviceSubcomponent.downloadPreferenceStore
    )

    /**
     * Builds the registry in two steps. The six adapters in the constructor list go in first. The
     * collection adapter is registered afterwards because it takes the finished registry as its
     * delegate, and that registry cannot exist while the list is still being built.
     */
    @Provides
    fun provideAdaptersByClass(layoutHelper: LayoutResources): AdaptersByClass {
        val adaptersByClass = AdaptersByClass(
            supportedAdapters = listOf(
                MagazineEntityDigitalLeadCardItemAdapter(),
                MagazineEntityPrintReplicaLeadCardItemAdapter(),
                TextCardBinder(),
                MagazineCardBinder(),
                ImmersiveCardBinder(),
                MediaHeadlineCardBinder(layoutHelper)
            )
        )
        // Pool shared by the nested card collection lists
        val carouselViewPool = RecyclerView.RecycledViewPool()
        // The pool created just above goes only to this collection adapter, so views are recycled
        // through it for this one registry alone. A registry from another call of this provider
        // gets a separate pool.
        adaptersByClass.registerItemAdapter(CardCollectionAdapter::class.java, CardCollectionAdapter(
            innerViewPool = carouselViewPool,
            adapterDelegate = adaptersByClass
        ))
        return adaptersByClass
    }

    /**
     * The registry it receives is built by provideAdaptersByClass, so the factory sees the
     * collection adapter registration as well as the six adapters passed to the constructor.
     */
    @Provides
    fun createContentCardTransformer(
        defaultAdapterDelegate: AdaptersByClass,
        stringHelper: StringResources
    ): MagazineContentFactoryImpl {
        return MagazineContentFactoryImpl(defaultAdapterDelegate, stringHelper)
    }
}
