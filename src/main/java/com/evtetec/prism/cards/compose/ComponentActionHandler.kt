package com.evtetec.prism.cards.compose

import app.card2.ComponentAction
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Collects the actions that rendered components report and hands them on as one stream of card
 * events.
 */
class ComponentActionHandler {

    private val componentActions = PublishSubject.create<ComponentAction>()

    /**
     * Passed to the renderers; every action it receives is pushed to [cardEvents].
     */
    val onComponentAction: (ComponentAction) -> Unit = { componentActions.onNext(it) }

    fun actionListener(): (ComponentAction) -> Unit = onComponentAction

    fun cardEvents(): Observable<ComponentAction> = componentActions.hide()
}
