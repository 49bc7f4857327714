/*
 * Builds the identity and entitlement chain. createOneIdConfig chooses the environment and
 * stylesheet by blocking on two settings streams, so it must run where blocking the thread is
 * allowed. The authorization database backs the persisted entitlement set, which both the
 * account-hold gate and the combined TorsaRexDtciEntitlementRepository receive. The token-based
 * set wraps a token-decoding repository inside a local repository that also gets the product
 * source, and both layers report to the same telemetry courier.
 */
package com.evtetec.torsarex.application.injection.service

import android.app.Application
import app.content.SectionSource
import app.content2.OneIdTestUrlSettings
import app.photo.persistence.CypherProvider
import app.token.TokenStore
import com.evtetec.drm.OfflineEntitlementRepository
import com.evtetec.entitlement.dtci.DtciAccountHoldRepository
import com.evtetec.entitlement.dtci.DtciAllEntitlementRepository
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.entitlement.dtci.DtciLocalEntitlementRepository
import com.evtetec.entitlement.dtci.DtciTokenEntitlementRepository
import com.evtetec.entitlement.dtci.TokenDecoder
import com.evtetec.entitlement.dtci.persistence.AuthorizationDatabase
import com.evtetec.identity.core.Environment
import com.evtetec.identity.oneid.OneIdConfig
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository
import com.evtetec.settings.data.EnvironmentSettingsRepository
import com.evtetec.settings.data.HostPreference
import entitlement.createAuthorizationDatabase
import domain.entitlement.EntitlementGate
import domain.entitlement.EntitlementSet
import domain.entitlement.MutableEntitlementSet
import java.net.URL

class EntitlementModule {

    fun createOneIdConfig(environmentSettingsRepository: EnvironmentSettingsRepository,
                          oneIdUrlSettingsPreferenceRepository: OneIdTestUrlSettings): OneIdConfig {
        // Blocks until the environment stream yields a value. Only a value equal to
        // HostPreference.PROD.value gives Environment.PROD; any other value falls to
        // Environment.STG.
        val environment = when (environmentSettingsRepository.observeEnvironment().blockingGet().value) {
            HostPreference.PROD.value -> Environment.PROD
            else -> Environment.STG
        }

        // Blocks for the test-URL flag. Since both true and false are covered, the when is
        // exhaustive; true selects the test stylesheet and false the app stylesheet.
        val oneIdCss = when (oneIdUrlSettingsPreferenceRepository.observeOneIdTestUrl().blockingGet()) {
            true -> URL("https://cdn.example/static/oneid/test_css/test_v5.css")
            false -> URL("https://cdn.example/static/oneid/app-android.css")
        }

        return OneIdConfig(
            environment = environment,
            clientId = "ONEID_CLIENT_ID",
            cssUrl = oneIdCss
        )
    }

    fun createOneIdRepository(context: Application, config: OneIdConfig): OneIdRepository {
        return OneIdRepository(context, config)
    }

    /**
     * The cypher may be null and is passed on unchanged to the createAuthorizationDatabase
     * extension.
     */
    fun createAuthorizationDatabase(application: Application, cypher: CypherProvider?): AuthorizationDatabase {
        return application.createAuthorizationDatabase(cypher)
    }

    fun createPersistedEntitlementRepository(database: AuthorizationDatabase): MutableEntitlementSet<DtciEntitlement> {
        return DtciAllEntitlementRepository(database)
    }

    fun createTokenEntitlementRepository(
        tokenRepository: TokenStore,
        tokenParser: TokenDecoder,
        productRepository: SectionSource,
        telemetrySubcomponent: TelemetryComponent
    ): EntitlementSet<DtciEntitlement> {
        // The token repository is wrapped, not replaced: DtciLocalEntitlementRepository takes it
        // as its first argument, along with the product source and the same courier given to the
        // inner layer.
        return DtciLocalEntitlementRepository(
            DtciTokenEntitlementRepository(
                tokenRepository,
                tokenParser,
                telemetrySubcomponent.courier
            ),
            productRepository,
            telemetrySubcomponent.courier
        )
    }

    /**
     * The gate is built on the persisted, mutable entitlement set, not on the token-based one.
     */
    fun createAccountHoldRepository(
        persistedEntitlementRepository: MutableEntitlementSet<DtciEntitlement>
    ): EntitlementGate {
        return DtciAccountHoldRepository(
            persistedEntitlementRepository
        )
    }

    /**
     * Takes the persisted set as MutableEntitlementSet and the token set as read-only
     * EntitlementSet, the same types produced above, and passes them on in that order after the
     * offline repository.
     */
    fun createTorsaRexEntitlementRepository(
        legacyOfflineEntitlementRepository: OfflineEntitlementRepository,
        persistedEntitlementRepository: MutableEntitlementSet<DtciEntitlement>,
        tokenEntitlementRepository: EntitlementSet<DtciEntitlement>
    ): TorsaRexDtciEntitlementRepository {
        return TorsaRexDtciEntitlementRepository(
            legacyOfflineEntitlementRepository,
            persistedEntitlementRepository,
            tokenEntitlementRepository
        )
    }
}
