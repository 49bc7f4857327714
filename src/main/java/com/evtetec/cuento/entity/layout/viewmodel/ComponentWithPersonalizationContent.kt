package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.SingleSource
import io.reactivex.Maybe

internal class ComponentWithPersonalizationContent(
    private val fetchContent: Maybe<out EntityRef.EntityInstance<out Identifiable>>,
    private val factory: EntityLayoutResultFactory
) : Function1<ComponentData<out ComponentDetail>, SingleSource<out ComponentData<out ComponentDetail>>> {
    /**
     * fetchContent is read again on every call; the same updatedComponent goes both into the merge
     * step and, unmerged, to toSingle.
     */
    override operator fun invoke(
        updatedComponent: ComponentData<out ComponentDetail>
    ): SingleSource<out ComponentData<out ComponentDetail>> =
        fetchContent.onErrorComplete()
            .map(ComponentWithContent(factory, updatedComponent))
            .toSingle(updatedComponent)
  }
