/*
 * Tells whether a content state is the Placeholder case.
 */
package com.evtetec.prinotia.view.compose

import app.feed3.ContentState

private object IsPlaceholderContent : (ContentState) -> Boolean {
    override fun invoke(it: ContentState): Boolean = it is ContentState.Placeholder
}
