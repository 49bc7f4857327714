/*
 * Reduces screen results into view states. Initialization builds a new state and records the page
 * name, a component update swaps matching items, and a toggle event notifies the purchase flow of
 * the chosen product and then reapplies the option to every item. The courier send happens inside
 * reduce before the new state is built, so it reads the items as they were before the toggle.
 * No-op results return the current state unchanged.
 */
package com.evtetec.commerce.screen.viewmodel

import app.prism.data.CardSection
import app.prism.data.SectionsData
import app.prism.data.ToggleSection
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.flattenComponents
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.courier.SendingCourier
import com.evtetec.mvi.Reducer
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.detailId
import com.evtetec.purchase.PaywallAction
import com.evtetec.purchase.PaywallConfigBuilder

class ScreenViewStateFactory(
    private val commerceContextBuilder: PaywallConfigBuilder,
    private val courier: SendingCourier
) : Reducer<ScreenResult, ScreenViewState> {
    override fun reduce(currentViewState: ScreenViewState, result: ScreenResult): ScreenViewState =
        when (result) {
            is ScreenResult.Initialize -> initialize(result)
            is ScreenResult.Event -> applySelection(currentViewState, result.event)
            is ScreenResult.ScreenComponentUpdateResult -> applyComponentUpdate(result, currentViewState)
            is ScreenResult.NoOp -> currentViewState
        }

    private fun initialize(result: ScreenResult.Initialize): ScreenViewState {
        return ScreenViewState(
            id = result.id,
            items = result.items,
            toggleOptionSelected = result.defaultToggleOption,
            backgroundImage = result.backgroundImage,
            dismissible = result.dismissible
        ).also {
            // A missing page name is passed on as an empty string rather than skipped.
            commerceContextBuilder.setPageName(result.pageName ?: "")
        }
    }

    /**
     * Replaces every item whose detail id equals the update id, so duplicates are all replaced;
     * with no match the items stay as they were, though in a new list.
     */
    private fun applyComponentUpdate(
        result: ScreenResult.ScreenComponentUpdateResult,
        currentViewState: ScreenViewState,
    ): ScreenViewState =
        currentViewState.copy(
            items = currentViewState.items
                .map { item ->
                    if (item.detailId() == result.update.id) ComponentData.StandardData(detail = result.update.data) else item
                }
        )

    private fun applySelection(currentViewState: ScreenViewState, event: ScreenNavigation): ScreenViewState =
        when (event) {
            is ScreenNavigation.Toggle -> with(
                currentViewState.apply {
                    // Runs only for its side effect; apply returns the same state, so the lookup
                    // uses the items before the option is applied.
                    dispatchOptionSelection(currentViewState, event)
                }
            ) {
                currentViewState.copy(
                    toggleOptionSelected = event.option,
                    items = items.map {
                        // Every item is rebuilt from its detail with the selected option applied
                        // as the default.
                        ComponentData.StandardData(
                            detail = it.detail.applyDefaultToggle(event.option)
                        )
                    }
                )
            }
            else -> currentViewState
        }

    // Looks up the toggle section keyed by the option, either directly or inside a card's nested components.
    private fun findOption(component: BaseComponentDetail, option: String): ToggleSection? {
        return when (component) {
            is SectionsData -> component.sections.firstOrNull { it.key == option }
            is CardSection.Card2 -> {
                // Collects the section lists of all nested SectionsData; for option annual and
                // lists [monthly] and [weekly, annual], the second list is chosen, then its annual
                // section.
                val sectionDataList = component.items.flattenComponents().filterIsInstance<SectionsData>().map {
                    it.sections
                }
                (
                    sectionDataList.firstOrNull { sections ->
                        sections.any { it.key == option }
                    }
                    )?.firstOrNull { it.key == option }
            }
            else -> null
        }
    }

    // Sends the SKU of the first component offering the selected option, if there is one.
    private fun dispatchOptionSelection(state: ScreenViewState, event: ScreenNavigation.Toggle) {
        // Stops at the first item yielding a section; nothing is sent when no section matches or
        // its sku is null.
        state.items.firstNotNullOfOrNull { findOption(it.detail, event.option) }?.sku?.let {
            courier.send(PaywallAction.ProductToggle(selectedSku = it))
        }
    }
}
