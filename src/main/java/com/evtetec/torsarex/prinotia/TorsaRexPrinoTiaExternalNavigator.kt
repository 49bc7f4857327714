/*
 * Routes card actions either to a deep link or to a paywall. Unlocked cards open their URI
 * straight away. Locked cards wait for the first entitlement set: they open the link if that set
 * has entries, and otherwise launch a paywall whose type follows the card's content type.
 */
package com.evtetec.torsarex.prinotia

import app.card2.ComponentAction
import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.navigation.ActivityArguments.Paywall
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.prism.card.CardContentType
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.contentTypeOf
import com.evtetec.prism.card.isFeatured
import domain.entitlement.EntitlementSet
import com.evtetec.api.unison.raw.issue.Issue
import navigation.ExternalNavigator

class TorsaRexPrinoTiaExternalNavigator(
    private val paywallNavigator: PaywallActivityNavigator,
    private val entitlementRepository: EntitlementSet<*>,
    private val deepLinkFactory: DeepLinkFactory
) : ExternalNavigator {

    override fun handle(componentAction: ComponentAction) {
        // A card is locked only when it is featured and its content type is not Issue, so a
        // featured Issue card skips the entitlement check entirely.
        val isLockedContent = isFeatured(componentAction.componentData) && componentAction.componentData.contentTypeOf() != Issue::class

        if (isLockedContent) {
            handleNavigatePremiumCard(componentAction)
        } else {
            openDeepLink(uri = componentAction.uri)
        }
    }

    private fun handleNavigatePremiumCard(action: ComponentAction) {
        // Only the first emitted entitlement set decides the outcome, so later entitlement changes
        // do not repeat this navigation.
        entitlementRepository.entitlementsFlow().firstElement().subscribe { entitlements ->
            when {
                entitlements.isNotEmpty() -> {
                    openDeepLink(action.uri)
                }
                else -> {
                    paywallNavigator.launch(createPaywallArguments(action = action))
                }
            }
        }
    }

    private fun createPaywallArguments(action: ComponentAction): Paywall {
        return Paywall(
            type = when (action.componentData.detail.getContentType()) {
                CardContentType.INTERACTIVE -> {
                    Paywall.PaywallType.Lifetime
                }
                else -> {
                    Paywall.PaywallType.Bundle2
                }
            },
            id = action.componentData.detail.id,
            requestCode = REQUEST_CODE_PAYWALL,
            subscriberExclusive = true
        )
    }

    private fun openDeepLink(uri: Uri) {
        // When the factory returns null for the URI, the action is ignored.
        deepLinkFactory.create(deepLink = uri)?.invoke()
    }

    private fun ComponentDetail.getContentType(): CardContentType? {
        // Only these three card detail classes supply a type, and any other detail yields null.
        return when (val componentDetail = this) {
            is ComponentDetail.CardDetail.CondensedCard -> {
                componentDetail.type
            }
            is ComponentDetail.CardDetail.RegularCard -> {
                componentDetail.type
            }
            is ComponentDetail.CardDetail.EnhancedCard -> {
                componentDetail.type
            }
            else -> {
                null
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_PAYWALL: Int = 0x59B3
    }
}
