/*
 * True only when the event is a CommerceTelxContext; null and every other type give false.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.purchase.CommerceTelxContext

object SendOneIdTrackEventPredicate : (Any?) -> Boolean {

    override fun invoke(event: Any?): Boolean = event is CommerceTelxContext
}
