/*
 * Supplies the overflow item details for some component data as a single asynchronous list.
 */
package com.evtetec.prinotia.overflow

import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

interface OverflowComponentSource {
    fun fetchComponents(componentData: ComponentData<*>) : Single<List<OverflowComponentDetail>>
}
