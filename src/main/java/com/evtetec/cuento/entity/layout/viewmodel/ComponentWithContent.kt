/*
 * Merges an entity instance into a fixed component by passing both to the factory's
 * withContent.applyContent, with the component fixed at construction and the instance supplied on
 * each call.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

internal class ComponentWithContent(
    private val factory: EntityLayoutResultFactory,
    private val updatedComponent: ComponentData<out ComponentDetail>
) : Function1<EntityRef.EntityInstance<out Identifiable>, ComponentData<out ComponentDetail>> {
    override operator fun invoke(it: EntityRef.EntityInstance<out Identifiable>): ComponentData<out ComponentDetail> =
        factory.withContent.applyContent(updatedComponent, it)
  }
