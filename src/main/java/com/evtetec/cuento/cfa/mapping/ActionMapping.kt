/*
 * Converts a raw Actions payload into the model Actions2. The optional tap and the inline list are
 * mapped separately, and both are passed into the result even when null.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Inline
import com.evtetec.api.unison.raw.Tap
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.InlineAction
import com.evtetec.model.core.TapAction

/**
 * Inline entries without an action are dropped, and a null list stays null instead of becoming
 * empty.
 */
private fun List<Inline>?.toInlines() = this?.mapNotNull {
    val action = it.action
    if (action != null) {
        InlineAction(
            action = action,
            title = it.title,
            icon = it.icon
        )
    } else null
}

private fun Tap?.toTap() = if (this != null) {
    // The tap's action string becomes the TapAction's action.
    TapAction(
        action = action,
        title = title
    )
} else null

fun Actions.toActions(): Actions2 {
    val tap = tap.toTap()
    val inlines = inline.toInlines()
    return Actions2(tap, inlines)
}
