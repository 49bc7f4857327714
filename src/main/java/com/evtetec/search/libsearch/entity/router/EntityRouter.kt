/*
 * Turns entity side effects into navigation. A NavigateToContent effect reads the current
 * entitlements once, then either launches the paywall or runs the deep link built from the card's
 * URI. Any other side effect is ignored.
 */
package com.evtetec.search.libsearch.entity.router

import android.annotation.SuppressLint
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.prism.card.isFeatured
import com.evtetec.search.libsearch.entity.viewModel.EntitySideEffect
import domain.entitlement.EntitlementSet

class EntityRouter(
    private val deepLinkFactory : DeepLinkFactory,
    private val entitlementRepository : EntitlementSet<*>,
    private val paywallNavigator : PaywallActivityNavigator,
) : MviRenderer {

    @SuppressLint("CheckResult")
    override fun render(sideEffect: SideEffect) {
        when (sideEffect) {
            is EntitySideEffect.NavigateToContent -> {
                // firstElement takes only the first emitted entitlement list, so later entitlement
                // changes never navigate again. The error handler is empty, so a failing flow
                // leads to no navigation at all.
                entitlementRepository.entitlementsFlow().firstElement().subscribe({ entitlementList ->
                    // Without entitlements, featured content opens the paywall instead of the deep link
                    if (entitlementList.isEmpty() &&
                        isFeatured(sideEffect.cardAction.componentData)) {
                        paywallNavigator.launch(
                            ActivityArguments.Paywall(
                                type = ActivityArguments.Paywall.PaywallType.Bundle2,
                                requestCode = 8151,
                                subscriberExclusive = true
                            )
                        )
                    } else {
                        // If the factory returns null for this URI, the safe call skips the invoke
                        // and nothing happens.
                        deepLinkFactory.create(sideEffect.cardAction.uri)?.invoke()
                    }
                }, { })

            }
            else -> {}
        }
    }
}
