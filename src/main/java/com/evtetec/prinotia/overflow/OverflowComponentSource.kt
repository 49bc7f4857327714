package com.evtetec.prinotia.overflow

import com.evtetec.prism.card.ComponentData
import hs.w_2

interface OverflowComponentSource {
    /**
     * Returns the overflow entries to display for the given component data.
     */
    fun fetchComponents(componentData: ComponentData<*>) : w_2<List<OverflowComponentDetail>>
}
