/*
 * Holds the collaborators that PaywallGatewayActivity receives in inject. By default,
 * entitlementCheck is the first emission of the repository's entitlements flow and fails if that
 * flow completes without emitting. onOnboardingFinished defaults to a callback that does nothing.
 */
package com.evtetec.dtci.cuento.core.paywallgateway

import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.HomeNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import domain.entitlement.Entitlement2
import domain.entitlement.EntitlementSet
import io.reactivex.Single
import paywall2.CodeHolder

class PaywallGatewayDependencies(
    val homeNavigator: HomeNavigator,
    val externalWebViewNavigator: ExternalWebViewNavigator,
    val paywallNavigator: PaywallActivityNavigator,
    private val entitlementRepository: EntitlementSet<*>,
    val globalValues: CodeHolder,
    val entitlementCheck: Single<out Set<Entitlement2>> = entitlementRepository.entitlementsFlow().firstOrError(),
    val onOnboardingFinished: (resultCode: Int, isTaskRoot: Boolean) -> Unit = { _, _ -> }
)
