/*
 * Routes an id-based identifier to fetchLayoutById and turns a search identifier into a failed
 * Single naming it, so subclasses implement only the id lookup.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.entity.layout.Layout
import errors.asFailure
import io.reactivex.Single
import ui.layout.LayoutIdentifier

abstract class LayoutByIdFetcher : LayoutLoader {
    override fun loadLayout(identifier: LayoutIdentifier): Single<Layout> = when (identifier) {
        is LayoutIdentifier.IdIdentifier -> fetchLayoutById(identifier.id)
        is LayoutIdentifier.SearchIdentifier -> asFailure("Cannot fetch layout using $identifier")
    }

    abstract fun fetchLayoutById(id: String): Single<Layout>
}
