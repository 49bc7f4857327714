/*
 * Predicate passing only feed results that are FeedResult.Empty.
 */
package com.evtetec.prinotia.view

import app.feed3.FeedResult

private object PrinoTiaViewBindingViewSubscribeEvents1 : (FeedResult) -> Boolean {
    override fun invoke(it: FeedResult): Boolean = it is FeedResult.Empty
}
