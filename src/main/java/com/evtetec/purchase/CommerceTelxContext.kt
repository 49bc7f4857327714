/*
 * Bundles the analytics handle, screen ID, optional product set, embedded-paywall flag and
 * call-to-action text for a commerce screen. Through LabelProvider it exposes the private page
 * name as its label.
 */
package com.evtetec.purchase

import com.evtetec.model.core.LabelProvider
import com.evtetec.model.core.LabelSource

data class CommerceTelxContext(val analytics: CommerceAnalytics?,
                               private val pageName: String,
                               val screenId: String,
                               val id: String?,
                               val products: Set<StoreProduct>?,
                               val embeddedPaywall: Boolean,
                               private val ctaText: String?): LabelProvider {

    /**
     * Builds a new LabelText from pageName on every read instead of storing one.
     */
    override val label: LabelSource.LabelText
        get() = LabelSource.LabelText(pageName)
}
