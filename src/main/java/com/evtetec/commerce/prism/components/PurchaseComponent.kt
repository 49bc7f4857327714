/*
 * Declares a read-only label and a settable StoreProduct, both nullable, for implementers.
 */
package com.evtetec.commerce.prism.components

import com.evtetec.purchase.StoreProduct

interface PurchaseComponent {
    val label: String?
    var product: StoreProduct?
}
