/*
 * Wires the paywall, product and purchase objects for Dagger. RetrofitClient feeds PaywallService
 * into TorsaRexPaywallRepository, which is exposed as PaywallChecker. That repository also takes
 * the SectionSource and PurchaseRepository built here, plus a URL lambda that reads
 * ConfigurationSubcomponent. Each provider lacks a scope annotation, so Dagger builds a new object
 * on every injection. The SendingCourier reaches the purchase classes through a Provider.
 */
package com.evtetec.torsarex.application.injection.service

import android.app.Application
import com.evtetec.commerce.CuentoProductRepository
import com.evtetec.commerce.TorsaRexPaywallRepository
import com.evtetec.commerce.PaywallChecker
import com.evtetec.courier.SendingCourier
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.net.RetrofitClient
import com.evtetec.purchase.CuentoPurchaseProvider
import com.evtetec.purchase.DefaultCuentoPurchaseRepository
import com.evtetec.purchase.PurchaseManager
import com.evtetec.purchase.PurchaseRepository
import app.content.SectionSource
import dagger.Module
import dagger.Provides
import domain.entitlement.EntitlementGate
import io.reactivex.Single
import app.injection.ApiComponent
import app.mapping.FlowMapper
import paywall.PaywallService
import app.android.AssetReader
import app.android.PreferenceStore
import api.products.ProductsService
import app.purchase.PurchaseProduct
import app.query2.StandardQueryParameters
import javax.inject.Provider

@Module
class CommerceModule {

    @Provides
    fun provideCommerceLogger(
        application: Application
    ): PreferenceStore {

        // Each injection builds a new PreferenceStore from the application and the fixed name
        // COMMERCE_MODULE.
        return PreferenceStore(
            application,
            "COMMERCE_MODULE"
        )
    }

    /**
     * Hands out the courier held by TelemetryComponent. Because the binding is unscoped, each
     * Provider<SendingCourier>.get() in the purchase providers below reads
     * telemetrySubcomponent.courier again.
     */
    @Provides
    fun provideTelemetryCourier(
        telemetrySubcomponent: TelemetryComponent
    ): SendingCourier =
        telemetrySubcomponent.courier

    @Provides
    fun provideCommerceApi(
        retrofitClient: RetrofitClient,
        standardQueryParameters: StandardQueryParameters
    ): PaywallService {

        // newBuilder derives a separate builder from the shared client, so these query parameters
        // apply only to PaywallService. Platform is always added, while appName and paywallVersion
        // are added only when non-null. For example, with a null appName, only platform and
        // paywallVersion are attached.
        return retrofitClient.newBuilder()
            .apply { standardQueryParameters.appName?.let { addQueryParameter(it) } }
            .addQueryParameter(standardQueryParameters.platform)
            .apply { standardQueryParameters.paywallVersion?.let { addQueryParameter(it) } }
            .build()
            .create(PaywallService::class.java)
    }

    @Provides
    fun providePaywallRepository(
        api: PaywallService,
        application: Application,
        oneIdRepository: OneIdRepository,
        purchaseRepository: PurchaseRepository,
        productRepository: SectionSource,
        dtciAccountHoldRepository: EntitlementGate,
        assetHelper: AssetReader,
        networkComponent: ApiComponent,
        paywallUrlProvider: () -> Single<String>
    ): PaywallChecker {

        // A new FlowMapper is made from the application on each call, and Moshi comes from
        // ApiComponent. The paywall URL is not fetched here; it is fetched whenever the repository
        // invokes paywallUrlProvider.
        return TorsaRexPaywallRepository(
            paywallApi = api,
            mapper = FlowMapper(application),
            oneIdRepository = oneIdRepository,
            purchaseRepository = purchaseRepository,
            productRepository = productRepository,
            accountHoldRepository = dtciAccountHoldRepository,
            assetHelper = assetHelper,
            moshi = networkComponent.moshi,
            paywallUrlProvider = paywallUrlProvider
        )
    }

    @Provides
    fun providePaywallUrlProvider(
        configurationSubcomponent: ConfigurationSubcomponent
    ): () -> Single<String> {
        // Returning a lambda defers the lookup, so storageSettings().fetchWizard() runs on every
        // invocation rather than when this provider runs.
        return {
            configurationSubcomponent.storageSettings().fetchWizard()
        }
    }

    @Provides
    fun provideProductAllUrlProvider(
        configurationSubcomponent: ConfigurationSubcomponent
    ): () -> Single<String> {
        // This uses the same deferred pattern, reading the products URL from telemetrySettings().
        // The lambda is consumed by provideProductRepository.
        return {
            configurationSubcomponent.telemetrySettings().fetchProducts()
        }
    }

    @Provides
    fun provideProductApi(
        retrofitClient: RetrofitClient
    ): ProductsService {

        // Unlike provideCommerceApi, this service is created straight from the client, so none of
        // the StandardQueryParameters are added.
        return retrofitClient.create(ProductsService::class.java)
    }

    @Provides
    fun provideProductRepository(
        api: ProductsService,
        productAllUrlProvider: () -> Single<String>
    ): SectionSource {

        return CuentoProductRepository(api, productAllUrlProvider)
    }

    @Provides
    fun provideCuentoPurchaseProvider(
        purchaseRepository: PurchaseRepository,
        courierProvider: Provider<SendingCourier>
    ): PurchaseManager<PurchaseProduct> {
        // Passing the Provider rather than a courier lets CuentoPurchaseProvider obtain a
        // SendingCourier when it calls get() instead of at construction.
        return CuentoPurchaseProvider(
            purchaseRepository,
            courierProvider
        )
    }

    @Provides
    fun provideDefaultPurchaseRepository(
        application: Application,
        courierProvider: Provider<SendingCourier>
    ): PurchaseRepository {
        return DefaultCuentoPurchaseRepository(
            application,
            courierProvider
        )
    }
}
