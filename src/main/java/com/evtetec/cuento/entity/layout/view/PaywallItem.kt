package com.evtetec.cuento.entity.layout.view

/**
 * A search query typed into an entity layout's search view.
 */
data class PaywallItem(val query: String)
