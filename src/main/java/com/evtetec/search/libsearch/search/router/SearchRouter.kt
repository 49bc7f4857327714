/*
 * Turns a content-navigation side effect into either a paywall launch or a deep link. render reads
 * the current entitlements once. If the user holds none and the card's component data is featured,
 * it opens the paywall and stops. Otherwise it builds a deep link from the card's URI and invokes
 * it. Any other side effect is ignored.
 */
package com.evtetec.search.libsearch.search.router

import android.annotation.SuppressLint
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.prism.card.isFeatured
import com.evtetec.search.libsearch.search.viewModel.SearchSideEffect
import domain.entitlement.EntitlementSet

class SearchRouter(
    private val deepLinkFactory: DeepLinkFactory,
    private val entitlementRepository: EntitlementSet<*>,
    private val paywallNavigator: PaywallActivityNavigator
) : MviRenderer {
    @SuppressLint("CheckResult")
    override fun render(sideEffect: SideEffect) {
        if (sideEffect is SearchSideEffect.NavigateToContent) {
            // firstOrError takes only the current entitlement set, so later entitlement changes do
            // not repeat the navigation. An empty flow reaches the error callback, which does
            // nothing.
            entitlementRepository.entitlementsFlow()
                .firstOrError()
                .subscribe({ entitlements ->
                    // Featured content needs an entitlement, otherwise the paywall is shown
                    if (entitlements.isEmpty() && isFeatured(sideEffect.cardAction.componentData)) {
                        paywallNavigator.launch(
                            ActivityArguments.Paywall(
                                ActivityArguments.Paywall.PaywallType.Bundle2,
                                requestCode = 4271
                            )
                        )
                        return@subscribe
                    }

                    // When create returns null, nothing is navigated.
                    deepLinkFactory.create(sideEffect.cardAction.uri)?.invoke()
                }, { })
        }
    }
}
