/*
 * Derives the app's RetrofitClient from ApiComponent's client, then exposes that client, its
 * OkHttpClient and an ImageTokenService built from it. The NetworkTokenProvider bound here, a
 * TorsaRexImageNetworkTokenProvider given "/premium" as its protected path set and a TokenStore,
 * is the provider passed into the client's token retry.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.torsarex.network.TorsaRexImageNetworkTokenProvider
import com.evtetec.net.NetworkTokenProvider
import com.evtetec.net.RetrofitClient

import dagger.Module
import dagger.Provides

import io.sentry.android.okhttp.SentryOkHttpInterceptor

import java.util.concurrent.TimeUnit

import app.injection.ApiComponent
import app.token.TokenStore
import session.api.ImageTokenService
import okhttp3.OkHttpClient

/**
 * Contains the retrofit clients and related network modules for converting [RetrofitClient]s to retrofit interfaces
 *
 */
@Module
class NetworkModule2 {
    /**
     * Unscoped, so each injection rebuilds a client. Existing interceptors are cleared first, then
     * Sentry's OkHttp interceptor, token retry with a count of 3 and a 30 second timeout are
     * added.
     */
    @Provides
    fun provideRetrofitClient(
            networkComponent: ApiComponent,
            tokenProvider: NetworkTokenProvider,
    ): RetrofitClient {
        return networkComponent.retrofitClient
                .newBuilder()
                .clearInterceptors()
                .addInterceptor(SentryOkHttpInterceptor())
                .addTokenRetry(3, networkTokenProvider = tokenProvider)
                .setTimeout(timeout = 30L, timeUnit = TimeUnit.SECONDS)
                .build()
    }

    @Provides
    @KatmandoScope
    fun provideImageNetworkTokenProvider(tokenRepository: TokenStore): NetworkTokenProvider {
        return TorsaRexImageNetworkTokenProvider(protectedPaths = setOf("/premium"), tokenRepository)
    }

    /**
     * Scoped, so ImageTokenService is created once, from whichever unscoped RetrofitClient Dagger
     * builds for this call.
     */
    @Provides
    @KatmandoScope
    fun provideImageApi(retrofitClient: RetrofitClient): ImageTokenService {
        return retrofitClient.create(ImageTokenService::class.java)
    }

    /**
     * Unscoped, so this returns the client of a RetrofitClient freshly built for this request.
     */
    @Provides
    fun provideOkHttpClient(retrofitClient: RetrofitClient): OkHttpClient {
        return retrofitClient.client
    }
}
