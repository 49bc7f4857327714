/*
 * Builds the token-handling chain. A decoder, made from a Moshi adapter for DtciTokenPayload, is
 * shared by LocalAuthenticationProvider and by the repository configuration. The configuration
 * also takes the device install id, which is read from a store backed by SharedPreferences. The
 * session and refresh services, the OneId and purchase repositories, the app settings, a named
 * preference store and that configuration then go into DtciTokenRepository, which is exposed as
 * TokenStore. The decoder and the install-id store therefore have to exist before the
 * configuration, and the configuration before the token store.
 */
package com.evtetec.torsarex.application.injection.service

import android.app.Application
import android.content.SharedPreferences
import app.android.PreferenceStore
import auth.DeviceInstallIdProvider
import app.injection.ApiComponent
import app.token.TokenStore
import com.evtetec.entitlement.dtci.DtciTokenDecoder
import com.evtetec.entitlement.dtci.DtciTokenPayload
import com.evtetec.entitlement.dtci.TokenDecoder
import com.evtetec.identity.dtci.DeviceInstallIdStore
import com.evtetec.identity.dtci.DtciTokenRepository
import com.evtetec.identity.dtci.DtciTokenRepositoryConfiguration
import com.evtetec.identity.dtci.TokenDecryptor
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.torsarex.legacy.LegacyHelper
import com.evtetec.torsarex.token.LocalAuthenticationProvider
import com.evtetec.purchase.PurchaseRepository
import session.api.DtciSessionService
import session.api.SessionTokenRefreshService

class TokenRepositoryModule {

    fun provideDeviceAuthenticationIdProvider(parser: TokenDecoder): TokenDecryptor {
        return LocalAuthenticationProvider(parser)
    }

    fun provideTokenParser(networkComponent: ApiComponent): TokenDecoder {
        // The adapter comes from the ApiComponent's Moshi instance, so token payloads are parsed
        // with whatever adapters that instance has registered.
        return DtciTokenDecoder(networkComponent.moshi.adapter(DtciTokenPayload::class.java))
    }

    fun providePreferenceRepository(application: Application): PreferenceStore {
        // The name is a fixed literal, so every call yields a store over the same preference name.
        return PreferenceStore(application , "RETROFIT_CLIENT_MODULE")
    }

    fun provideTokenRepositoryConfiguration(deviceAuthenticationIdProvider: TokenDecryptor,
                                            legacyHelper: LegacyHelper,
                                            deviceInstallIdRepository: DeviceInstallIdProvider,
                                            tokenParser: TokenDecoder): DtciTokenRepositoryConfiguration {
        // The install id is read once when this method runs and the configuration keeps that
        // value. Anonymous registration is always allowed, and purchases are always restored on
        // logout. Automatic restore is passed as a method reference, so legacyHelper.legacyUser is
        // checked whenever the repository invokes it, not here.
        return DtciTokenRepositoryConfiguration(
                deviceInstallIdRepository.deviceInstallId,
                restorePurchasesOnLogout = true,
                allowAnonymousRegistration = { true },
                automaticRestoreWithLocalPurchase = legacyHelper::legacyUser,
                deviceAuthenticationIdProvider = deviceAuthenticationIdProvider,
                tokenParser = tokenParser
        )
    }

    fun provideDeviceInstallIdRepository(sharedPreferences: SharedPreferences): DeviceInstallIdProvider {
        // Install ids are kept in the SharedPreferences passed in, so the same preferences must be
        // supplied for an id to persist between runs.
        return DeviceInstallIdStore(sharedPreferences)
    }

    fun provideTokenRepository(oneIdRepository: OneIdRepository,
                               sessionApi: DtciSessionService,
                               migrateApi: SessionTokenRefreshService,
                               purchaseRepository: PurchaseRepository,
                               configurationSubcomponent: ConfigurationSubcomponent,
                               preferenceRepository: PreferenceStore,
                               configuration: DtciTokenRepositoryConfiguration): TokenStore {
        // Arguments are positional, and the two services plus the two repositories come first. The
        // app settings are fetched from the configuration subcomponent when this method runs.
        return DtciTokenRepository(
            sessionApi,
            migrateApi,
            oneIdRepository,
            purchaseRepository,
            configurationSubcomponent.appSettings(),
            preferenceRepository,
            configuration)
    }
}
