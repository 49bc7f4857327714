package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

/**
 * A step of the purchase flow by name; success stays false until the step has completed.
 */
data class PurchaseFlowEvent(private val name: String, private val success: Boolean = false) : TelxEvent
