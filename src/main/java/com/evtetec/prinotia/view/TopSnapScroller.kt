package com.evtetec.prinotia.view

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller whose snap preference is [SNAP_TO_START].
 */
internal class TopSnapScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Returns the same constant every time, independent of any scroller state.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
