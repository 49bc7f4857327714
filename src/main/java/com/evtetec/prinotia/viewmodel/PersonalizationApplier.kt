/*
 * Runs any given component transform on the stored component and returns the result.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData

internal class PersonalizationApplier(
    private val componentData: ComponentData<*>
) : ((ComponentData<*>) -> ComponentData<*>) -> ComponentData<*> {
    override fun invoke(it: (ComponentData<*>) -> ComponentData<*>) = it(componentData)
}
