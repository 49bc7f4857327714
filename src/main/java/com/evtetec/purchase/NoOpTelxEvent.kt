/*
 * Declares a single stateless telemetry event object that carries no data.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

object NoOpTelxEvent : TelxEvent
