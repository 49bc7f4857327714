package com.evtetec.commerce.prism.components

import app.card2.ComponentAction
import com.evtetec.commerce.prism.components.data.legacy.LegacyButtonData
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable

/**
 * The action of a button inside another component: the button's navigation, reported for the
 * component that holds it, with the button's text as the event detail.
 */
fun buttonActionObservable(button: LegacyButtonData, data: ComponentData<*>): Observable<ComponentAction> =
    button.toComponentActionObservable(data, button.text)
