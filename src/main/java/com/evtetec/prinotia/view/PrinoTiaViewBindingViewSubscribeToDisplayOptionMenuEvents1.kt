/*
 * Predicate passing a content state only when it is ContentState.Placeholder.
 */
package com.evtetec.prinotia.view

import app.feed3.ContentState

private object PrinoTiaViewBindingViewSubscribeToDisplayOptionMenuEvents1 : (ContentState) -> Boolean {
    override fun invoke(it: ContentState): Boolean =
        it is ContentState.Placeholder
}
