/*
 * True only for PageViewProgressDetails instances; null and every other type give false.
 */
package com.evtetec.torsarex.telemetry.adapters

import article.PageViewProgressDetails

object ProcessViewedContentEventPredicate : (Any?) -> Boolean {

    override fun invoke(event: Any?): Boolean = event is PageViewProgressDetails
}
