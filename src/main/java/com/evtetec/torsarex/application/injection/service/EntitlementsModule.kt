/*
 * Builds the entitlements history chain. An API is created with token retry, a history repository
 * is built on the brand endpoint, and an introductory offer repository combines that history with
 * OneIdRepository and TokenStore. The API takes the RetrofitClient straight from ApiComponent, not
 * from the injected RetrofitClient binding. It is therefore built without the interceptor, retry
 * and timeout changes that NetworkModule2 applies in provideRetrofitClient.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.torsarex.commerce.repository.TorsaRexIntroductoryOfferRepository
import com.evtetec.torsarex.repository.TorsaRexEntitlementsHistoryRepository
import com.evtetec.net.NetworkTokenProvider
import com.evtetec.net.RetrofitClient

import dagger.Module
import dagger.Provides

import app.entitlements2.EntitlementsHistoryApi
import app.injection.ApiComponent
import app.token.TokenStore

@Module
class EntitlementsModule {

    @Provides
    @KatmandoScope
    fun provideEntitlementsHistoryApi(
            networkComponent: ApiComponent,
            tokenProvider: NetworkTokenProvider,
    ): EntitlementsHistoryApi {
        // addTokenRetry is called here with no retry count, unlike the count of 3 that
        // NetworkModule2 passes.
        return networkComponent.retrofitClient.newBuilder().addTokenRetry(networkTokenProvider = tokenProvider).build()
                .create(EntitlementsHistoryApi::class.java)
    }

    @Provides
    @KatmandoScope
    fun provideEntitlementsHistoryRepository(
        entitlementsHistoryApi: EntitlementsHistoryApi,
        configurationSubcomponent: ConfigurationSubcomponent
    ): TorsaRexEntitlementsHistoryRepository {
        return TorsaRexEntitlementsHistoryRepository(entitlementsHistoryApi, configurationSubcomponent.brandEndpoint())
    }

    /**
     * The history repository parameter is the scoped instance from
     * provideEntitlementsHistoryRepository, so the offer repository shares it with every other
     * consumer in the scope.
     */
    @Provides
    @KatmandoScope
    fun provideIntroductoryOfferRepository(
            oneIdRepository: OneIdRepository,
            subscriptionHistoryRepository: TorsaRexEntitlementsHistoryRepository,
            tokenRepository: TokenStore,
    ): TorsaRexIntroductoryOfferRepository {
        return TorsaRexIntroductoryOfferRepository(oneIdRepository, subscriptionHistoryRepository, tokenRepository)
    }
}
