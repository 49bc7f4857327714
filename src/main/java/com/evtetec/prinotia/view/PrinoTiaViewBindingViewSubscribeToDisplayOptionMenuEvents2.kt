/*
 * Maps every content state, whatever its kind, to the single Close action.
 */
package com.evtetec.prinotia.view

import app.feed3.ContentState

private object PrinoTiaViewBindingViewSubscribeToDisplayOptionMenuEvents2 : (ContentState) -> PrinoTiaAction.Close {
    override fun invoke(it: ContentState): PrinoTiaAction.Close = PrinoTiaAction.Close
}
