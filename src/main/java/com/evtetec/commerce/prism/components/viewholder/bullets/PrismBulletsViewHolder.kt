/*
 * Component adapter for bullet-list data. Given an inflated view, it has its ComponentLayout
 * create that view's binder, then wraps view and binder in a BulletsViewHolder, the class it hands
 * to its superclass.
 */
package com.evtetec.commerce.prism.components.viewholder.bullets

import android.view.View
import app.card2.ComponentLayout
import com.evtetec.commerce.prism.components.binder.BulletListComponentBinder
import com.evtetec.pinwheel.ComponentAdapter
import app.prism.data.BulletsData
import holders.BulletsViewHolder

internal class PrismBulletsViewHolder(
    componentLayout: ComponentLayout<BulletsData>
) : ComponentAdapter<BulletsData, BulletsViewHolder>(BulletsViewHolder::class.java, componentLayout) {
    override fun createViewHolder(view: View): BulletsViewHolder {
        // Throws ClassCastException unless this layout creates a BulletListComponentBinder for
        // the view.
        val bulletsBinder = layout.create(view) as BulletListComponentBinder
        return BulletsViewHolder(view, bulletsBinder)
    }
}
