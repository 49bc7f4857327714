/*
 * Declares a single stateless telemetry event that signals a dismissal.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

object DismissTelxEvent : TelxEvent
