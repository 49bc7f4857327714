/*
 * Sends id-based identifiers to fetchLayoutWithParams with the id and its possibly null query
 * params, and turns search identifiers into a failed Single naming the identifier.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.entity.layout.Layout
import errors.asFailure
import io.reactivex.Single
import ui.layout.LayoutIdentifier

abstract class LayoutByIdWithParamsFetcher : LayoutLoader {
    override fun loadLayout(identifier: LayoutIdentifier): Single<Layout> = when (identifier) {
        is LayoutIdentifier.IdIdentifier -> fetchLayoutWithParams(identifier.id, identifier.queryParams)
        is LayoutIdentifier.SearchIdentifier -> asFailure("Cannot fetch layout using $identifier")
    }

    abstract fun fetchLayoutWithParams(id: String, queryParams: Map<String, String>?): Single<Layout>
}
