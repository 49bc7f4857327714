/*
 * Sets up HTTP access. The RetrofitClient is derived from the ApiComponent client with an enum
 * converter, the platform query parameter, a stream of extra parameters and token retry. The
 * session refresh API is created from the base client instead. Token refresh is a no-op, and the
 * token provider reads from TokenStore through AuthorizationHeaderTokenProvider.
 */
package com.evtetec.torsarex.application.injection.service

import session.api.DtciSessionService
import app.injection.ApiComponent
import app.query2.StandardQueryParameters
import app.token.TokenStore
import com.evtetec.net.EnumSerializedNameConverterFactory
import com.evtetec.net.NetworkTokenProvider
import com.evtetec.net.RetrofitClient
import com.evtetec.torsarex.network.AuthorizationHeaderTokenProvider
import session.api.SessionTokenRefreshService

class NetworkModule {

    /**
     * All three arguments are ignored, and every call returns io.reactivex.Completable.complete().
     */
    class NoOpTokenRefresher : SessionTokenRefreshService {
        override fun refreshSessionToken(
            url: String,
            newToken: String,
            oldToken: String
        ): io.reactivex.Completable {
            return io.reactivex.Completable.complete()
        }
    }

    /**
     * Returns a new default OkHttpClient on each call.
     */
    fun provideHttpClientBuilder(): okhttp3.OkHttpClient {
        return okhttp3.OkHttpClient()
    }

    fun provideTokenRefresher(): SessionTokenRefreshService {
        return NoOpTokenRefresher()
    }

    fun provideRetrofitClient(
        networkComponent: ApiComponent,
        tokenProvider: NetworkTokenProvider,
        standardQueryParameters: StandardQueryParameters,
        debugQueryParametersSubcomponent: EntitySetProvider
    ): RetrofitClient {
        // Only the platform pair ("platform" to "android") from StandardQueryParameters is
        // attached. Locale, appName and paywallVersion are not added to this client. addTokenRetry
        // receives 3 together with the token provider.
        return networkComponent
            .retrofitClient
            .newBuilder()
            .addConverterFactory(EnumSerializedNameConverterFactory())
            .addQueryParameter(standardQueryParameters.platform)
            .addQueryParameterSource(debugQueryParametersSubcomponent.entitySetStream())
            .addTokenRetry(3, tokenProvider)
            .build()
    }

    /**
     * Built from the base networkComponent.retrofitClient, not from provideRetrofitClient's
     * result, so the converter, query parameters and token retry set there are not applied.
     */
    fun provideRefreshTokenApi(networkComponent: ApiComponent): DtciSessionService {
        return networkComponent.retrofitClient.create(DtciSessionService::class)
    }

    /**
     * Each entry is a Pair of query key and value; paywallVersion uses the key "version".
     */
    fun provideStandardQueryParameters(): StandardQueryParameters {
        return StandardQueryParameters(
            platform = "platform" to "android",
            locale = "locale" to "en",
            appName = "appName" to "torsarex",
            paywallVersion = "version" to "2"
        )
    }

    fun provideTokenProvider(tokenRepository: TokenStore): NetworkTokenProvider {
        return AuthorizationHeaderTokenProvider(tokenRepository)
    }
}
