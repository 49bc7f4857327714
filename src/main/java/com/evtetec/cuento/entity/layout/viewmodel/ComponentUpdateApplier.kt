/*
 * Applies a caller-supplied component transform to the component captured at construction and
 * returns whatever that transform produces.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.ComponentData

internal class ComponentUpdateApplier(private val component: ComponentData<*>) :
  Function1<(ComponentData<*>) -> ComponentData<*>, ComponentData<*>> {
    override operator fun invoke(it: (ComponentData<*>) -> ComponentData<*>): ComponentData<*> =
        it(this.component)
  }
