package com.evtetec.commerce.screen.viewmodel

import app.card2.ComponentAction
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.flattenComponents
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.commerce.variant.ModuleVariantResolver
import com.evtetec.courier.SendingCourier
import com.evtetec.mvi.MviProcessor
import com.evtetec.purchase.PaywallConfigBuilder
import app.prism.data.EmptyCarouselData
import componentdata.Section
import app.prism.data.SectionsData
import deeplink.parseUri
import galteno.ProblemEvent
import io.reactivex.Observable

class ScreenResultFactory(
    private val variantResolver: ModuleVariantResolver,
    private val courier: SendingCourier,
    private val commerceContextBuilder: PaywallConfigBuilder
) : MviProcessor<ScreenIntent, ScreenResult> {

    private fun loadScreen(screen: Screen): Observable<ScreenResult> {
        // Only regular screens with a container header get an empty carousel inserted at index 0.
        val modules = if (screen.containerHeader && screen.style == ScreenStyle.REGULAR) {
            screen.prependToggleModule()
        } else {
            screen.items
        }
        // Read from the same list that is resolved, so the inserted carousel is included in the
        // lookup.
        val defaultToggleOption = modules.findSelectedToggleOption()

        // The reset happens before resolving starts, and its handle is disposed inside the block
        // given to X below.
        val disposeSubscriptionOnStop = variantResolver
            .reset()
            .K()

        return initializeWithResolvedModules(modules, screen, defaultToggleOption)
            .K(variantUpdates(modules))
            .X { disposeSubscriptionOnStop.dispose() }
    }

    private fun initializeWithResolvedModules(
        initialModules: List<BaseComponentDetail>,
        screen: Screen,
        defaultToggleOption: String?
    ): Observable<ScreenResult> =
        variantResolver.resolve(initialModules)
            .A {
                // defaultOption carries the same key that was pushed into the items, so the state
                // and its items agree on the selection.
                ScreenResult.Initialize(
                    id = screen.screenId,
                    items = it.toCardItemsWithToggle(defaultToggleOption),
                    backgroundImage = screen.backgroundImage,
                    defaultOption = defaultToggleOption,
                    dismissible = screen.dismissible,
                    screenName = screen.pageName
                )
            }
            .V()

    private fun Screen.prependToggleModule(): List<BaseComponentDetail> =
        items.toMutableList().apply { add(0, EmptyCarouselData.EMPTY) }

    // Key of the default section of the first sections component; null when there is no sections component
    private fun List<BaseComponentDetail>.findSelectedToggleOption(): String? =
        flattenComponents().firstNotNullOfOrNull { it as? SectionsData }
            ?.let { data -> data.sections.first(Section::isDefault).key }

    /**
     * A parsable URI records the action's event detail and then emits an Event; a null parse
     * result sends a ProblemEvent through the courier instead.
     */
    private fun handleAction(action: ComponentAction): Observable<ScreenResult> {
        return action.uri
            .parseUri()
            ?.let {
                commerceContextBuilder.setText(action.eventDetail)
                Observable.just(ScreenResult.Event(it))
            }
            ?: io.reactivex.Completable.fromAction {
                ProblemEvent(
                    "Failed to process Commerce Screen event. URI: ${action.uri}"
                ).let { courier.send(it) }
            }
                .andThen(Observable.empty())
    }

    /**
     * Each update is wrapped as an UpdateComponent keyed by the updated component's title.
     */
    private fun variantUpdates(initialModules: List<BaseComponentDetail>): Observable<ScreenResult> =
        variantResolver.observeUpdates(initialModules)
            .M0 { ScreenResult.ScreenComponentUpdateResult(ComponentUpdate.UpdateComponent(it.title, it)) }

    /**
     * InitializeScreen and UpdateScreen both run the full load, including the resolver reset; Idle
     * emits NoOp.
     */
    override fun process(intent: ScreenIntent): Observable<ScreenResult> = when (intent) {
        is ScreenIntent.InitializeScreen -> {
            loadScreen(intent.screen)
        }

        is ScreenIntent.Idle -> Observable.just(ScreenResult.NoOp)

        is ScreenIntent.ComponentEvent -> {
            handleAction(intent.componentAction)
        }

        is ScreenIntent.UpdateScreen -> {
            loadScreen(intent.screen)
        }
    }

}
