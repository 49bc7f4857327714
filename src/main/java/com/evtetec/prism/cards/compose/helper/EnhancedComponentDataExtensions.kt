/*
 * Forwards an enhanced card's primary text and tap action to handleTapAction, together with a
 * caller-supplied action handler and URI transform.
 */
package com.evtetec.prism.cards.compose.helper

import android.net.Uri

import app.card2.ComponentAction

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * The default transform returns the URI unchanged.
 */
val defaultCustomParameter: (Uri) -> Uri = { uri -> uri }

/**
 * Calls handleTapAction immediately; this is a plain function, not a composable one.
 */
fun ComponentData<ComponentDetail.CardDetail.EnhancedCard>.bindEnhancedComponent(
    actionHandler: (ComponentAction) -> Unit,
    customParameters: (Uri) -> Uri = defaultCustomParameter,
) {
    handleTapAction(
        primaryText = detail.primaryText,
        tapAction = detail.tapAction,
        actionHandler = actionHandler,
        customParameters = customParameters
    )
}
