package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

/**
 * The paywall was left through an exit that carries a tag; the tag names that exit.
 */
data class PurchaseDismissEvent(private val tag: String) : TelxEvent
