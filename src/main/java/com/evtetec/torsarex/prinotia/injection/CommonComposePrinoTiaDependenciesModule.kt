/*
 * Supplies Compose card pieces: the renderer and the action handler come directly from the cards
 * component, and provideListFactory builds a list renderer with 120dp container side padding. No
 * state is kept between calls.
 */
package com.evtetec.torsarex.prinotia.injection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.TopLevelContainerDecorator
import app.compose.spacing.PrismListItemSpacingConfiguration
import app.prism.layout.PrismLayoutConfiguration
import catalog.CardsComponent

class CommonComposePrinoTiaDependenciesModule {

    /**
     * Passes the cards component's renderer through without wrapping it.
     */
    fun provideComponentToComposeRender(componentComposeSubcomponent: CardsComponent): CardComponentRenderer =
        componentComposeSubcomponent.renderer

    fun provideComponentActionHandler(componentComposeSubcomponent: CardsComponent): ComponentActionHandler =
        componentComposeSubcomponent.actionHandler

    /**
     * Component details get 40dp of total horizontal inset (20dp per side) and containers get
     * 240dp (120dp per side), with gutters of 16dp and 24dp respectively.
     */
    fun provideListFactory(prismLayoutConfiguration: PrismLayoutConfiguration): CardListGroupRenderer {
        val itemSpacingConfiguration = PrismListItemSpacingConfiguration(
            componentDetailSpacing = PrismListItemSpacingConfiguration.Spacing(
                PaddingValues(
                    start = 20.dp,
                    end = 20.dp,
                    top = 24.dp,
                    bottom = 20.dp
                ),
                gutterSize = 16.dp
            ),
            containerSpacing = PrismListItemSpacingConfiguration.Spacing(
                PaddingValues(
                    start = 120.dp,
                    end = 120.dp,
                    top = 32.dp,
                    bottom = 20.dp
                ),
                gutterSize = 24.dp
            )
        )
        // The decorator reads its vertical spacing from the same configuration each time it runs.
        val decorator = TopLevelContainerDecorator<ComponentDetail> {
            itemSpacingConfiguration.verticalSpacing()
        }
        return DefaultTopLevelListFactory(prismLayoutConfiguration, itemSpacingConfiguration, decorator)
    }
}
