/*
 * Wraps each card update in a component update result feed action.
 */
package com.evtetec.prinotia.viewmodel

import card.update.CardUpdate

internal object ComponentUpdateResultFactory : (CardUpdate) -> FeedAction.ComponentUpdateResult {
    override fun invoke(p1: CardUpdate) = FeedAction.ComponentUpdateResult(p1)
}
