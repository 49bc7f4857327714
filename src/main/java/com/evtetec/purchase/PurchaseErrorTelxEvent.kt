/*
 * Declares a telemetry event for a purchase error, holding a message that may be null.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class PurchaseErrorTelxEvent(private val errorMessage: String?): TelxEvent
