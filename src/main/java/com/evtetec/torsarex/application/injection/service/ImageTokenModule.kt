/*
 * Builds the RetrofitClient, token provider, token repository and API used to get image tokens.
 * The token repository calls the image token API and gets its create URL from the configuration
 * subcomponent. The token provider wraps that repository, and the client builder attaches the
 * provider. Because the client needs the provider and the repository needs an API made from a
 * client, the graph must supply a client to provideImageTokenApi before the repository can be
 * built.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.torsarex.network.TorsaRexImageNetworkTokenProvider as PremiumTokenProvider
import com.evtetec.torsarex.repository.TorsaRexImageTokenRepository as ImageTokenRepository
import com.evtetec.net.RetrofitClient
import com.evtetec.net.NetworkTokenProvider as TokenProvider
import session.api.ImageTokenService as ImageTokenApi
import app.token.TokenStore as TokenRepository
import io.reactivex.Single
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class ImageTokenModule {
    fun provideImageTokenClient(baseClient: RetrofitClient, tokenProvider: TokenProvider): RetrofitClient {
        return baseClient.newBuilder().apply {
            // Removes the interceptors that newBuilder carries over from baseClient, so only the
            // token handling added on the next line applies to this client.
            clearInterceptors()
            addTokenRetry(3, tokenProvider)
            // Requests made through this client time out after 30 seconds.
            setTimeout(30L, TimeUnit.SECONDS)
        }.build()
    }

    fun provideImageTokenProvider(tokenRepository: TokenRepository): TokenProvider {
        // The provider is built with the single path string "/premium" and the given repository.
        return PremiumTokenProvider(setOf("/premium"), tokenRepository)
    }

    fun provideImageTokenRepository(imageTokenApi: ImageTokenApi, createUrlProvider: () -> Single<String>): TokenRepository
            = ImageTokenRepository(imageTokenApi, createUrlProvider)

    fun provideCreateUrlProvider(configurationSubcomponent: ConfigurationSubcomponent) : () -> Single<String> {
        // The configuration is looked up each time the lambda runs, not when it is provided, so
        // later configuration changes reach the repository.
        return { configurationSubcomponent.imageTokenConfiguration().createUrl() }
    }

    fun provideOkHttpClient(retrofitClient: RetrofitClient): OkHttpClient = retrofitClient.client

    fun provideImageTokenApi(retrofitClient: RetrofitClient): ImageTokenApi = retrofitClient.create<ImageTokenApi>(ImageTokenApi::class.java)
}
