/*
 * Pairs each component data with a fixed layout's type and sections, producing the triple that
 * InitializeLayout consumes.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.entity.layout.Layout
import com.evtetec.prism.card.ComponentData
import app.query.LayoutSection

internal class LayoutTripleMapper(val layout: Layout) : (ComponentData<*>) -> Triple<Layout.Type, ComponentData<*>, List<LayoutSection>?> {

    /**
     * Sections may be null and pass through unchanged.
     */
    override fun invoke(value: ComponentData<*>): Triple<Layout.Type, ComponentData<*>, List<LayoutSection>?> =
        Triple(layout.type, value, layout.sections)
}
