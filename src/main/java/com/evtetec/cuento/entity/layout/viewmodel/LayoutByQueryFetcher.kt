/*
 * Sends search identifiers to fetchLayoutByQuery with their query and nullable autoCorrect flag,
 * while id identifiers produce a failed Single naming the identifier.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.entity.layout.Layout
import errors.asFailure
import io.reactivex.Single
import ui.layout.LayoutIdentifier

abstract class LayoutByQueryFetcher : LayoutLoader {
    override fun loadLayout(identifier: LayoutIdentifier): Single<Layout> = when (identifier) {
        is LayoutIdentifier.IdIdentifier -> asFailure("Cannot fetch layout using $identifier")
        is LayoutIdentifier.SearchIdentifier -> fetchLayoutByQuery(identifier.query, identifier.autoCorrect)
    }

    abstract fun fetchLayoutByQuery(query: String, autoCorrect: Boolean?): Single<Layout>
}
