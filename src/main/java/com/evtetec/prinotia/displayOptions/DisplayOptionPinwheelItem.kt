/*
 * Adapter that builds display-option view holders.
 */
package com.evtetec.prinotia.displayOptions

import android.view.View
import app.card2.ComponentLayout
import com.evtetec.pinwheel.ComponentAdapter

class DisplayOptionPinwheelItem(
    cardLayout: ComponentLayout<DisplayOptionDetail>
) : ComponentAdapter<DisplayOptionDetail, DisplayOptionComponentViewHolder>(
    DisplayOptionComponentViewHolder::class.java,
    cardLayout
) {
    override fun createViewHolder(view: View): DisplayOptionComponentViewHolder {
        // Each view gets a fresh presenter from the layout's factory.
        return DisplayOptionComponentViewHolder(view, layout.create(view))
    }
}
