/*
 * Turns screen intents into streams of ScreenResult for an MVI loop. Loading a screen may prepend
 * an empty carousel module, reads the default toggle key, and resets the variant resolver. It then
 * emits an Initialize result built from the resolved modules, followed by per-component updates as
 * the resolver reports them. A component action becomes an Event when its URI parses as a deep
 * link. Otherwise a problem event is sent through the courier and nothing is emitted.
 */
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
import app.prism.data.ToggleSection
import app.prism.data.SectionsData
import app.deeplink4.DeepLinkParser2
import galteno.ProblemEvent
import io.reactivex.Observable
import screen.toScreen

class ScreenResultFactory(
    private val variantResolver: ModuleVariantResolver,
    private val courier: SendingCourier,
    private val commerceContextBuilder: PaywallConfigBuilder
) : MviProcessor<ScreenIntent, ScreenResult> {

    private fun loadScreen(screen: Screen): Observable<ScreenResult> {
        // Only regular screens with a container header get the empty carousel at index 0, e.g.
        // items [A, B] become [EMPTY, A, B].
        val modules = if (screen.containerHeader && screen.style == ScreenStyle.REGULAR) {
            screen.prependToggleModule()
        } else {
            screen.items
        }
        // Read from the final module list, so the same key reaches both the Initialize result and
        // each module's applied default toggle.
        val defaultToggleOption = modules.findSelectedToggleOption()

        // The reset happens before resolving starts, and its handle is disposed inside the block
        // given to doOnDispose below.
        val disposeSubscriptionOnStop = variantResolver
            .reset()
            .subscribe()

        // concatWith subscribes to the update stream only after the initialize stream completes,
        // so no component update can be emitted before Initialize.
        return initializeWithResolvedModules(modules, screen, defaultToggleOption)
            .concatWith(variantUpdates(modules))
            .doOnDispose { disposeSubscriptionOnStop.dispose() }
    }

    /**
     * Resolved modules become card items with the default toggle applied; the remaining screen
     * fields are copied through unchanged.
     */
    private fun initializeWithResolvedModules(
        initialModules: List<BaseComponentDetail>,
        screen: Screen,
        defaultToggleOption: String?
    ): Observable<ScreenResult> =
        variantResolver.resolve(initialModules)
            .map<ScreenResult> {
                ScreenResult.Initialize(
                    id = screen.id,
                    items = it.toCardItemsWithToggle(defaultToggleOption),
                    backgroundImage = screen.backgroundImage,
                    defaultToggleOption = defaultToggleOption,
                    dismissible = screen.dismissible,
                    pageName = screen.pageName
                )
            }
            .toObservable()

    /**
     * Works on a copy made by toMutableList, so the screen's own items list is left unmodified.
     */
    private fun Screen.prependToggleModule(): List<BaseComponentDetail> =
        items.toMutableList().apply { add(0, EmptyCarouselData.EMPTY) }

    // Key of the default section of the first sections component; null when there is no sections component
    private fun List<BaseComponentDetail>.findSelectedToggleOption(): String? =
        flattenComponents().firstNotNullOfOrNull { it as? SectionsData }
            ?.let { data -> data.sections.first(ToggleSection::isDefault).key }

    private fun handleAction(action: ComponentAction): Observable<ScreenResult> {
        return DeepLinkParser2.parseUri(action.uri)
            ?.let {
                // Runs when handleAction is called, not when the returned stream is subscribed,
                // and only for a parsed URI.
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
     * Each update is wrapped as an UpdateComponent keyed by the updated component's id.
     */
    private fun variantUpdates(initialModules: List<BaseComponentDetail>): Observable<ScreenResult> =
        variantResolver.observeUpdates(initialModules)
            .map { ScreenResult.ScreenComponentUpdateResult(ComponentUpdate.UpdateComponent(it.id, it)) }

    /**
     * Initialize and Update both run the full load, including the resolver reset; Idle
     * emits NoOp.
     */
    override fun process(intent: ScreenIntent): Observable<ScreenResult> = when (intent) {
        is ScreenIntent.Initialize -> {
            loadScreen(intent.screen.toScreen())
        }

        is ScreenIntent.Idle -> Observable.just(ScreenResult.NoOp)

        is ScreenIntent.Event -> {
            handleAction(intent.componentAction)
        }

        is ScreenIntent.Update -> {
            loadScreen(intent.screen.toScreen())
        }
    }

}
