package com.evtetec.pinwheel.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a [PinwheelAdapterV2]. The adapter calls [onBindView] each time the holder is bound,
 * before the item adapter binds the new item.
 */
open class PinwheelViewHolderV2(view: View) : RecyclerView.ViewHolder(view) {

    open fun onBindView() {
    }
}
