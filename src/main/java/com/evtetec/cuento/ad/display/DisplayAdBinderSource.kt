package com.evtetec.cuento.ad.display

import hs.j_2

interface DisplayAdBinderSource {
    /**
     * DisplayAdBinderSourceCatalog combines several sources by calling fill on each one.
     */
    fun fill(request: DisplayAdBinder.DisplayAdRequest): j_2<DisplayAdBinder>
}
