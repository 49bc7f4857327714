/*
 * Turns each processed view intent, together with the view state after reduction, into at most one
 * one-shot view effect for the container. createSideEffect picks the effect by intent type. For
 * initialization it walks every screen in the next state, flattening nested components, and
 * gathers two sets: image URLs from image items, and affected SKUs of screens that action-host
 * components link to. Sets drop duplicates across screens, and an intent without a branch yields
 * no effect.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.prism.components.flattenComponents
import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.mvi.SideEffectMapper

class CommerceContainerSideEffectFactory :
    SideEffectMapper<ViewIntent, CommerceContainerViewState> {
    /**
     * Unions the image URLs of all screens; an empty list gives an empty set.
     */
    private fun collectAllImageUrls(screens: List<Screen2>): Set<String> =
        mutableSetOf<String>().apply { screens.forEach { screen -> addAll(collectScreenUrls(screen)) } }

    private fun collectScreenUrls(screen: Screen2): Set<String> =
        mutableSetOf<String>().apply {
            // Flattening reaches nested components, so images inside container components are
            // included too.
            for (item in screen.items.flattenComponents()) {
                addAll(collectItemImageUrls(item))
            }
        }

    /**
     * Gathers, from every screen, the affected SKUs of screens that its action-host components
     * point to, merged into one set.
     */
    private fun collectAllScreenKeys(screens: List<Screen2>): Set<String> =
        mutableSetOf<String>().apply { screens.forEach { screen -> addAll(collectScreenImageUrls(screen)) } }

    override fun createSideEffect(
        result: ViewIntent,
        currentViewState: CommerceContainerViewState,
        nextViewState: CommerceContainerViewState
    ): ViewEffect? {
        // Effects read nextViewState, so they see the state after this intent was reduced; a
        // Purchase whose sku has no entry in productMapping passes null.
        return when (result) {
            is ViewIntent.Initialize -> ViewEffect.Initialize(
                collectAllScreenKeys(nextViewState.screens),
                collectAllImageUrls(nextViewState.screens)
            )
            is ViewIntent.Dismiss ->
                ViewEffect.Exit(result.activeEntitlements, result.tag)
            is ViewIntent.AvailableProducts ->
                ViewEffect.UpdateScreenData(nextViewState.screens)
            is ViewIntent.Purchase ->
                ViewEffect.Purchase(nextViewState.productMapping[result.sku])
            is ViewIntent.Retry ->
                ViewEffect.Retry
            is ViewIntent.Load ->
                ViewEffect.Pause
            is ViewIntent.Stop ->
                ViewEffect.Start
            is ViewIntent.Start ->
                ViewEffect.Resume
            is ViewIntent.Resume ->
                ViewEffect.Close
            is ViewIntent.Back ->
                ViewEffect.Back
            is ViewIntent.ExternalUrl ->
                ViewEffect.ExternalUrl(result.url)
            is ViewIntent.RestoredPurchases ->
                ViewEffect.RestoredPurchases(result.purchases)
            is ViewIntent.NewContainer ->
                ViewEffect.NewContainer(
                    nextViewState.commerceContainer,
                    result.localDecisionContext,
                    result.screenId
                )
            is ViewIntent.Pause ->
                ViewEffect.Stop
            is ViewIntent.RedeemCodeForProduct ->
                ViewEffect.RedeemCodeForProduct(result.product)

            else -> null
        }
    }
}
