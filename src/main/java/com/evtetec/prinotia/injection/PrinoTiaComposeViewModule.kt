package com.evtetec.prinotia.injection

import cardlayout.CardLayoutSpec
import com.evtetec.prinotia.view.PrinoTiaExtendedTheme
import com.evtetec.prinotia.view.PrinoTiaIntentParser
import com.evtetec.prinotia.view.compose.PrinoTiaComposeView
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState
import com.evtetec.courier.Courier
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration
import com.evtetec.prism.cards.compose.ComponentActionHandler
import feedfragment.ComponentFeedFragment
import lists.ListFactory
import personalization.PersonalizationAction
import personalization.PersonalizationState
import render.ComponentToComposeRenderer

/**
 * Module for providing [PrinoTiaComposeView].
 */
class PrinoTiaComposeViewModule {

    /**
     * The fragment is used only for its lifecycle. personalizationMessageFunction is passed as
     * contentMessageFunction. exceptionHandler is wrapped so every report carries the
     * PrinoTiaComposeView class name. initialViewState and pagingPrefetchDistance are
     * forwarded unchanged.
     */
    fun provideComposeView(
        fragment: ComponentFeedFragment,
        applicationTheme: ApplicationTheme,
        themeConfiguration: PrinoTiaThemeConfiguration,
        extendedTheme: PrinoTiaExtendedTheme,
        listFactory: ListFactory,
        prismContentConfiguration: CardLayoutSpec,
        componentToComposeRender: ComponentToComposeRenderer,
        componentActionHandler: ComponentActionHandler,
        prinoTiaIntentParser : PrinoTiaIntentParser,
        initialViewState: PrinoTiaViewState,
        courier: Courier,
        personalizationMessageFunction:(PersonalizationAction, PersonalizationState) -> String,
        pagingPrefetchDistance: Int,
        exceptionHandler: (className: String, throwable: Throwable) -> Unit
    ) = PrinoTiaComposeView(
        applicationTheme = applicationTheme,
        themeConfiguration = themeConfiguration,
        extendedTheme = extendedTheme,
        listFactory = listFactory,
        prismContentConfiguration = prismContentConfiguration,
        componentToComposeRender = componentToComposeRender,
        componentActionHandler = componentActionHandler,
        prinoTiaIntentParser = prinoTiaIntentParser,
        courier = courier,
        contentMessageFunction = personalizationMessageFunction,
        lifecycle = fragment.lifecycle,
        pagingPrefetchDistance = pagingPrefetchDistance,
        initialViewState = initialViewState,
        exceptionHandler = { exceptionHandler(PrinoTiaComposeView::class.java.name, it) }
    )
}
