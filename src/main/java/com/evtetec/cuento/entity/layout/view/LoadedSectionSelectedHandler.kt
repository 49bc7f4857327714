/*
 * Turns a selection callback of index and section into a SectionSelected action carrying the index
 * and the section's title, and passes that action to the supplied intent consumer.
 */
package com.evtetec.cuento.entity.layout.view

import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import app.query.LayoutSection

internal class LoadedSectionSelectedHandler(
    val produceIntent: (LayoutAction) -> Unit,
) : Function2<Int, LayoutSection, Unit> {

    override fun invoke(index: Int, section: LayoutSection) {
        emitSectionSelected(index, section)
    }

    fun emitSectionSelected(index: Int, section: LayoutSection) {
        produceIntent.invoke(LayoutAction.SectionSelected(index, section.title))
    }
}
