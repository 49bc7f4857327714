/*
 * Builds an Action from a direct item, replacing a null title or target with empty text.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.model.core.Action

public fun EntityLayout.Section.ActionBar.Item.DirectItem.toAction(): Action {
    return Action(title ?: "", target ?: "")
}
