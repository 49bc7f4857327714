/*
 * Passes a visible personalization through the wrapped function; any other argument fails require
 * with IllegalArgumentException.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.VisiblePersonalization

class RemoveFollowMaybeLambda1(private val generalize: (Any?) -> Any?) :
    (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        require(it is VisiblePersonalization); return generalize(it)
    }
}
