/*
 * Declares a telemetry event for a failed purchase restore, holding an optional message.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class PurchaseRestoreErrorEvent(private val errorMessage: String?): TelxEvent
