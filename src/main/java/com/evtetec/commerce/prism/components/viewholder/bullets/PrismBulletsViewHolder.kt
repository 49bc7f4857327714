package com.evtetec.commerce.prism.components.viewholder.bullets

import android.view.View
import app.card2.ComponentLayout
import com.evtetec.commerce.prism.components.binder.PrismBulletsComponentBinder
import com.evtetec.pinwheel.ComponentAdapter
import app.prism.data.BulletsData
import holders.BulletsViewHolder

internal class PrismBulletsViewHolder(
    componentLayout: ComponentLayout<BulletsData>
) : ComponentAdapter<BulletsData, BulletsViewHolder>(BulletsViewHolder::class.java, componentLayout) {
    override fun createViewHolder(view: View): BulletsViewHolder {
        // Throws ClassCastException unless this layout creates a PrismBulletsComponentBinder for
        // the view.
        val bulletsBinder = layout.create(view) as PrismBulletsComponentBinder
        return BulletsViewHolder(view, bulletsBinder)
    }
}
