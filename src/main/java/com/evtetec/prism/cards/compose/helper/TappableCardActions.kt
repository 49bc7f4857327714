package com.evtetec.prism.cards.compose.helper

import app.card2.ComponentAction
import android.net.Uri
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * Takes text and uri from the regular card's detail; defaultCustomParameter applies unless the
 * caller passes its own.
 */
fun ComponentData<ComponentDetail.CardDetail.RegularCard>.handleTapAction(
    actionHandler: (ComponentAction) -> Unit,
    customParameters: (Uri) -> Uri = defaultCustomParameter,
) = handleTapAction(
    primaryText = detail.primaryText,
    tapAction = detail.tapAction,
    actionHandler = actionHandler,
    customParameters = customParameters,
)
