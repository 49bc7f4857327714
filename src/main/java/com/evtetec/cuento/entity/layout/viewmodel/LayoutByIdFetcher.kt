package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.entity.layout.Layout
import errors.asFailure
import hs.w_2
import ui.layout.LayoutIdentifier

/**
 * Only id identifiers are served; a search identifier returns a failure instead of throwing.
 */
abstract class LayoutByIdFetcher : LayoutLoader {
    override fun loadLayout(identifier: LayoutIdentifier): w_2<Layout> = when (identifier) {
        is LayoutIdentifier.IdIdentifier -> fetchLayoutById(identifier.id)
        is LayoutIdentifier.SearchIdentifier -> asFailure("Cannot fetch layout using $identifier")
    }

    abstract fun fetchLayoutById(id: String): w_2<Layout>
}
