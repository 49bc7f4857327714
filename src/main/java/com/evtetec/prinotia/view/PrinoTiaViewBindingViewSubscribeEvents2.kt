/*
 * Maps every feed result, whatever its kind, to the single Collapse action.
 */
package com.evtetec.prinotia.view

import app.feed3.FeedResult

private object PrinoTiaViewBindingViewSubscribeEvents2 : (FeedResult) -> PrinoTiaAction.Collapse {
    override fun invoke(it: FeedResult): PrinoTiaAction.Collapse = PrinoTiaAction.Collapse
}
