package com.evtetec.cuento.ad.display

import com.evtetec.extension.collections.mapAsIterable
import hs.j_2

class DisplayAdBinderSourceCatalog(sources: List<DisplayAdBinderSource>) : DisplayAdBinderSource {
    /**
     * A copy is kept, so later changes to the caller's list don't change which sources fill asks.
     */
    private val sources = sources.toList()

    override fun fill(request: DisplayAdBinder.DisplayAdRequest): j_2<DisplayAdBinder> {
        return j_2.i(sources.mapAsIterable { it.fill(request) }).r()
    }
}
