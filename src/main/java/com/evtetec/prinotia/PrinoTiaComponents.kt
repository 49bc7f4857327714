/*
 * Wires one screen's MVI pieces from PrinoTiaDependencies at construction time. A single context
 * builder and courier are shared by the view, view model, navigator, dialog function and intent
 * sources, and the lifecycle relay given to the view is also handed to the cycle facade. Callers
 * use eventRelay, presenter and systemEventInterceptor.
 */
package com.evtetec.prinotia

import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.AndroidMviView
import app.event.EventBusSource
import prinotia.events.PrinoTiaContext
import feed.navigation.DestinationNavigator

class PrinoTiaComponents(
    dependencies: PrinoTiaDependencies
) {
    /**
     * Exposed publicly and also handed to createIntentSources alongside the initial intent built
     * from the arguments.
     */
    val eventRelay = EventBusSource()
    private val contextBuilder = PrinoTiaContext.PrinoTiaContextBuilder()
    /**
     * Kotlin initializes properties top to bottom, so courier and defaultState must stay above
     * mviView and presenter, which read them.
     */
    private val courier = createCourier(dependencies, contextBuilder)
    private val defaultState = createDefaultViewState(dependencies)
    private val systemEventRelay = LifecycleEventRelay()
    private val mviView: AndroidMviView<PrinoTiaAction, PrinoTiaViewState> = createView(
        dependencies,
        defaultState,
        1,
        systemEventRelay,
        courier
    )
    /**
     * The same DestinationNavigator feeds both createNavigator and createIntentSources.
     */
    private val navigator = DestinationNavigator(dependencies.internalDestinationBuilder)
    val presenter = createMviCycleFacade(
        dependencies,
        mviView,
        createViewModel(
            dependencies,
            defaultState,
            contextBuilder,
            courier
        ),
        createNavigator(
            dependencies,
            navigator,
            dependencies.externalNavigator,
            courier
        ),
        courier,
        createDialogFunction(dependencies, courier),
        createIntentSources(
            dependencies,
            mviView,
            createInitialIntent(
                dependencies.arguments
            ),
            eventRelay,
            navigator,
            courier
        ),
        systemEventRelay
    )
    /**
     * Declared after mviView, which it is derived from; moving it above would read an
     * uninitialized property.
     */
    val systemEventInterceptor = createSystemEventInterceptor(mviView)
}
