package com.evtetec.torsarex.application.injection.service

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import com.evtetec.auth.provider.BasicTokenProvider
import com.evtetec.dtci.media.sessionManager.shield.service.moshi.ShieldMoshiAdapterFactory
import com.evtetec.identity.core.DeviceInstallIdRepository
import com.evtetec.identity.oneid.OneIdRepository
import app.content2.PreferenceRepository
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.legacy.LegacyHelper
import com.evtetec.torsarex.repository.helper.JsonAdapterFactories
import com.evtetec.net.RetrofitClient
import com.evtetec.net.TokenProvider
import com.evtetec.purchase.PurchaseRepository
import com.evtetec.service.api.SessionApi
import com.evtetec.settings.data.EnvironmentSettingsRepository
import com.evtetec.token.data.SharedPrefsDeviceInstallIdRepository
import com.evtetec.token.data.TokenRepositoryImpl
import com.evtetec.token.repository.TokenRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.reactivex.schedulers.Schedulers
import java.util.Date
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitClientModule {

    fun providesTokenRepository(
            deviceInstallIdRepository: DeviceInstallIdRepository,
            oneIdRepository: OneIdRepository,
            sessionApi: SessionApi,
            purchaseRepository: PurchaseRepository,
            legacyHelper: LegacyHelper,
            configurationSubcomponent: ConfigurationSubcomponent,
            preferenceRepository: PreferenceRepository,
            telemetrySubcomponent: TelemetrySubcomponent): TokenRepository {
        // The device install id and configuration are read once, here. The legacyUser method
        // reference is evaluated only when the repository calls it.
        return TokenRepositoryImpl(
                deviceInstallIdRepository.deviceInstallId(),
                sessionApi,
                oneIdRepository,
                purchaseRepository,
                configurationSubcomponent.configuration(),
                { true },
                legacyHelper::legacyUser,
                telemetrySubcomponent.analyticsProvider(),
                preferenceRepository)
    }

    fun provideTokenProvider(tokenRepository: TokenRepository): TokenProvider = BasicTokenProvider(tokenRepository)

    /**
     * Each call creates a new PreferenceRepository with the fixed name "RETROFIT_CLIENT_MODULE".
     */
    fun providePreferenceRepository(application: Application): PreferenceRepository = PreferenceRepository(application, "RETROFIT_CLIENT_MODULE")

    fun provideDeviceInstallIdRepository(sharedPreferences: SharedPreferences): DeviceInstallIdRepository = SharedPrefsDeviceInstallIdRepository(sharedPreferences)

    /**
     * Moshi consults factories in the order they are added. Any injected factory that handles Date
     * therefore takes precedence over the RFC 3339 adapter added after the loop. With an empty
     * set, only that Date adapter and Moshi's built-in adapters apply.
     */
    fun provideMoshi(jsonAdapterFactories: Set<@JvmSuppressWildcards JsonAdapter.Factory>): Moshi {
        return Moshi.Builder().apply {
            jsonAdapterFactories.forEach { add(it) }
            add(Date::class.java, Rfc3339DateJsonAdapter())
        }.build()
    }

    fun provideJsonAdapterFactories(): Set<@JvmSuppressWildcards JsonAdapter.Factory> = JsonAdapterFactories.factories()

    fun provideBaseClientBuilder(application: Application, moshi: Moshi): RetrofitClient.Builder {
        val okHttpCacheName = "nat-geo-okhttp-cache"
        return RetrofitClient.Builder().apply {
            baseUrl("http://localhost")
            scheduler(Schedulers.io())
            addConverterFactory(MoshiConverterFactory.create(moshi))
            // Bodies are logged only when the app is debuggable. For example, flags containing
            // FLAG_DEBUGGABLE give a non-zero AND and select BODY; a release build gives 0 and
            // selects NONE.
            logLevel(if ((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
            // The response cache is created through the application with the fixed name held in
            // okHttpCacheName.
            cache(application, okHttpCacheName)
        }
    }

    /**
     * These four fixed pairs are added to every request made by a client built from the standard
     * builder.
     */
    fun provideStandardQueryParameters(): StandardQueryParameters =
            StandardQueryParameters("platform" to "android", "locale" to "en", "appName" to "torsarex", "version" to "1")

    fun provideStandardClientBuilder(retrofitClient: RetrofitClient,
                                     tokenProvider: TokenProvider,
                                     standardQueryParameters: StandardQueryParameters,
                                     environmentSettingsRepository: EnvironmentSettingsRepository): RetrofitClient.Builder {
        // newBuilder copies the given client's settings, so this builder keeps the converter,
        // scheduler, logging and cache configured in provideBaseClientBuilder.
        return retrofitClient.newBuilder().apply {
            addQueryParameters(standardQueryParameters.parameters())
            // blockingGet waits for each setting's Single and uses its value at this moment. A
            // setting changed later does not alter a builder that already exists.
            if (environmentSettingsRepository.passthrough().blockingGet()) addQueryParameter("_passthrough", "true")
            if (environmentSettingsRepository.packages().blockingGet()) {
                // Package identifiers sent when the packages setting is on
                addHeader("packages", "45bb0e28-d53b-4156-865f-f36455360108," +
                        "56285cd4-ee6c-4efb-8a56-b03203300b8f," +
                        "22b9ab2a-e784-429e-9421-36d997fff940," +
                        "d5ce89d9-9c9b-4577-bcd0-48a23277cdda," +
                        "34fb00dc-e2e1-4a30-9183-d9af9e057c74," +
                        "f0799b14-af15-4f09-acc0-c0c91e338704")
            }
            // The token provider is attached after the query parameters and headers.
            addTokenProvider(3, tokenProvider)
        }
    }

    /**
     * This does the same as buildClient; the two differ only in parameter name, so each builds
     * whichever builder it receives.
     */
    fun buildBasicClient(basicBuilder: RetrofitClient.Builder): RetrofitClient {
        return basicBuilder.build()
    }

    fun buildClient(builder: RetrofitClient.Builder): RetrofitClient {
        return builder.build()
    }

    fun provideShieldMoshiAdapterFactory(): JsonAdapter.Factory = ShieldMoshiAdapterFactory()

    /**
     * This SessionApi is the one that providesTokenRepository uses for token requests.
     */
    fun provideSessionApi(retrofitClient: RetrofitClient): SessionApi = retrofitClient.create<SessionApi>(SessionApi::class.java)
}
