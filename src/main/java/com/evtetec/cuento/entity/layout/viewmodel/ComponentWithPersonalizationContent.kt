package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.core.Content
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import hs.a0_2
import hs.j_2

internal class ComponentWithPersonalizationContent(
    private val fetchContent: j_2<out EntityRef.EntityInstance<out Content>>,
    private val factory: EntityLayoutResultFactory
) : Function1<ComponentData<out ComponentDetail>, a0_2<out ComponentData<out ComponentDetail>>> {
    /**
     * fetchContent is read again on every call; the same updatedComponent goes both into the merge
     * step and, unmerged, to Z.
     */
    override operator fun invoke(
        updatedComponent: ComponentData<out ComponentDetail>
    ): a0_2<out ComponentData<out ComponentDetail>> =
        fetchContent.G()
            .E(ComponentWithContent(factory, updatedComponent))
            .Z(updatedComponent)
  }
