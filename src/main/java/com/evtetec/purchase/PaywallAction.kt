/*
 * Defines the closed set of paywall telemetry events: a SKU toggle, an interaction, a close and an
 * impression.
 */
package com.evtetec.purchase

import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

sealed class PaywallAction : TelxEvent {
    data class ProductToggle(private val selectedSku: String) : PaywallAction()
    /**
     * Both fields default to null, so Interaction() with no arguments is valid.
     */
    data class Interaction(
        val eventDetail: String? = null,
        private val componentData: ComponentData<*>? = null
    ) : PaywallAction()
    object Close: PaywallAction()
    // The paywall was shown; telemetry reports a paywall impression.
    object Impression : PaywallAction()
}
