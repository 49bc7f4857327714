/*
 * Combines several binder sources into one, asking them in list order.
 */
package com.evtetec.cuento.ad.display

import com.evtetec.extension.collections.mapAsIterable
import io.reactivex.Maybe

class DisplayAdBinderSourceCatalog(sources: List<DisplayAdBinderSource>) : DisplayAdBinderSource {
    private val sources = sources.toList()

    override fun fill(request: DisplayAdBinder.DisplayAdRequest): Maybe<DisplayAdBinder> {
        // Maybe.concat subscribes to each source only after the previous completes, so
        // firstElement stops at the first binder; an empty list or no binder gives an empty Maybe.
        return Maybe.concat(sources.mapAsIterable { it.fill(request) }).firstElement()
    }
}
