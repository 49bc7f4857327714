/*
 * True only when the event is an ApplicationTelxContext; null and every other type give false.
 */
package com.evtetec.torsarex.telemetry.adapters

import app.zalmelio.ApplicationTelxContext

object ApplicationTelxContextPredicate : (Any?) -> Boolean {

    override fun invoke(event: Any?): Boolean = event is ApplicationTelxContext
}
