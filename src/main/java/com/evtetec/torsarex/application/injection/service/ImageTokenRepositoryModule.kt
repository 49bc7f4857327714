/*
 * Binds TokenStore to TorsaRexImageTokenRepository. The repository receives ImageTokenService and
 * a lambda that asks ConfigurationSubcomponent's cacheSettings() for the token-creation URL.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.torsarex.repository.TorsaRexImageTokenRepository
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import session.api.ImageTokenService
import app.token.TokenStore

@Module
class ImageTokenRepositoryModule {

    @Provides
    fun provideCreateUrlProvider(
        configurationSubcomponent: ConfigurationSubcomponent
    ): () -> Single<String> {
        // The URL is looked up on each invocation of the lambda rather than when this provider
        // runs.
        return {
            configurationSubcomponent.cacheSettings().createImageToken()
        }
    }

    @Provides
    fun provideImageTokenRepository(
        imageTokenApi: ImageTokenService,
        createUrlProvider: () -> Single<String>
    ): TokenStore {

        return TorsaRexImageTokenRepository(
            imageTokenApi = imageTokenApi,
            createUrlProvider = createUrlProvider
        )
    }
}
