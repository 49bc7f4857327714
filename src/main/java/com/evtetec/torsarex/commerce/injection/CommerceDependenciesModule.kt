/*
 * Wires the shared commerce container graph, and the activity and fragment variants extend it.
 * Most services come from the service and telemetry subcomponents. The component catalog is
 * layered: the default catalog with commerce components, plus a web view entry. The courier
 * attaches a fixed paywall context and the paywall config builder's output to telemetry events.
 */
package com.evtetec.torsarex.commerce.injection

import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import com.evtetec.commerce.container.EntitlementUpdater
import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import com.evtetec.commerce.prism.components.createCommerceCatalog
import com.evtetec.commerce.webview.WebViewComponentData
import com.evtetec.commerce.webview.createWebViewComponent
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.identity.oneid.OneIdSessionProvider
import com.evtetec.model.core.FeatureContext
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.cards.ui.createDefaultComponentCatalog
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.purchase.PaywallConfigBuilder
import com.evtetec.purchase.PurchaseManager
import com.evtetec.purchase.PurchaseObserver
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchasesProvider
import com.evtetec.purchase.StoreProduct
import app.commerce.CommerceContainerConfiguration
import com.evtetec.commerce.container.PackageEntitlementUpdater as DecisionEngineEntitlementUpdateAction

abstract class CommerceDependenciesModule {
    /**
     * The commerce catalog arrives as a javax.inject.Provider, so it is obtained only when get()
     * is called rather than when this catalog is built. It is combined with the default catalog
     * created from the image resource provider.
     */
    internal fun providesCommerceCatalog(
        activityHelper: ActivityHelper,
        configuration: CommerceContainerConfiguration,
        commerceComponentCatalog: javax.inject.Provider<ComponentCatalog2>,
        imageResourceIdProvider: ImageResourceIdProvider
    ): ComponentCatalog2 {
        return createCommerceCatalog(
            createDefaultComponentCatalog(imageResourceIdProvider),
            activityHelper,
            configuration,
            commerceComponentCatalog
        )
    }

    /**
     * The container's defaults: a scrim over the hero image, no eligibility check.
     */
    fun providesContainerConfiguration(): CommerceContainerConfiguration {
        return CommerceContainerConfiguration()
    }

    fun providesCommerceContainerDependencies(
        service: ServiceSubcomponent,
        telemetrySubcomponent: TelemetryComponent,
        sharedPreferences: SharedPreferences,
        commerceComponentCatalog: ComponentCatalog2,
        configuration: CommerceContainerConfiguration,
        decisionEngineEntitlementUpdateAction: EntitlementUpdater
    ): CommerceContainerDependencies {
        // Each identity provider is a new OneIdSessionProvider wrapping the service's identity
        // repository.
        return CommerceContainerDependencies(
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            identityProvider = OneIdSessionProvider(service.identityRepository),
            purchaseProvider = service.purchaseManager as PurchaseManager<StoreProduct>,
            entitlementRepository = service.entitlementRepository,
            productRepository = service.sectionSource,
            purchaseRepository = service.purchaseRepository as PurchasesProvider<PurchaseRecord>,
            purchaseActivator = service.purchaseRepository as PurchaseObserver<PurchaseRecord>,
            accountHoldRepository = service.entityStore,
            paywallRepository = service.paywallChecker,
            tokenRepository = service.tokenStore,
            sharedPreferences = sharedPreferences,
            commerceComponentCatalog = commerceComponentCatalog,
            null,
            null,
            commerceContainerConfiguration = configuration,
            introductoryOffer = service.introductoryOfferRepository.introductoryOfferEligibility(),
            decisionEngineEntitlementUpdateAction = decisionEngineEntitlementUpdateAction
        )
    }

    fun providesEntitlementUpdater(): EntitlementUpdater {
        // A new package entitlement updater, under its imported alias, is returned on each call.
        return DecisionEngineEntitlementUpdateAction()
    }

    /**
     * Page name and content type are both "paywall" for all events sent with this context.
     */
    fun providesFeatureContext(): FeatureContext {
        // The content ID is the fixed text "not applicable", and the content name is left blank
        // for every paywall event.
        return FeatureContext(
            pageName = "paywall",
            contentType = "paywall",
            contentId = "not applicable",
            contentName = ""
        )
    }

    fun providesCommerceComponentCatalog(
        commerceDefaultCatalog: ComponentCatalog2,
        supportFragmentManager: FragmentManager,
        service: ServiceSubcomponent
    ): ComponentCatalog2 {
        // The chained catalog pairs the commerce default catalog with a builder that registers
        // only the web view component. That component is created with the supplied FragmentManager
        // and the identity repository.
        return ComponentCatalog2.ChainedComponentCatalog(
            commerceDefaultCatalog,
            ComponentCatalog2.Builder().also { builder ->
                builder.registerStandard(
                    WebViewComponentData::class.java,
                    createWebViewComponent(
                        supportFragmentManager,
                        service.identityRepository
                    )
                )
            }
        )
    }

    fun providesCommerceCourier(
        telemetrySubcomponent: TelemetryComponent,
        commerceContextBuilder: PaywallConfigBuilder,
        featureContext: FeatureContext
    ): SendingCourier {
        // The telemetry courier is first wrapped so the paywall feature context is added. The
        // builder's build function is then passed by reference, so the courier can call it itself
        // instead of taking a value built once here.
        return BuilderContextCourier(
            ConstantContextCourier(
                telemetrySubcomponent.courier,
                featureContext
            ),
            commerceContextBuilder::build
        )
    }
}
