/*
 * Telemetry event naming a call to action; success defaults to false.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class CallToActionTelxEvent(
  val callToAction: String,
  val success: Boolean = false
) : TelxEvent
